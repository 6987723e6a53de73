package com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.error

import com.renneno.ecommerce.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The subscription payment error dialog's view model (declared nowhere; written from the dialog, which only binds it
 * to its layout): the old base's loading, messages and navigation.
 */
@HiltViewModel
class SubscriptionViewModel @Inject constructor() : BaseViewModel()
