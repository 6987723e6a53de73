package com.renneno.ecommerce.ui.modules.loyaltyprogram.join

import androidx.lifecycle.MutableLiveData
import app.cart5.AppPreferences
import com.renneno.ecommerce.domain.loyaltycard.LoyaltyCardChecker
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The view model of the third version's join form (declared nowhere; written from [LoyaltyCardJoinFragment]'s calls):
 * the cards kept on the device, the check whether they make the customer a member, and [loading], the form's state
 * and its links' events (the layout's expressions, which follow it, are not known).
 */
class LoyaltyCardJoinViewModel(
    preferences: AppPreferences,
    val loyaltyCardChecker: LoyaltyCardChecker,
) : BaseViewModel() {
    val loyaltyCardStore = LoyaltyCardStore(preferences)
    val loading = MutableLiveData<Any?>()
}

/** The loyalty cards kept on the device: the saved loyalty data's card number, when one is saved. */
class LoyaltyCardStore(private val preferences: AppPreferences) {
    val cards: List<String> get() = listOfNotNull(preferences.getSavedLoyaltyData()?.cardNumber)
}
