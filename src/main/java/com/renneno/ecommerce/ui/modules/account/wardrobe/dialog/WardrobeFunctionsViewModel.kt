package com.renneno.ecommerce.ui.modules.account.wardrobe.dialog

import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** The view model of the wardrobe's functions dialog (written from WardrobeFunctionsDialog, which only binds it). */
class WardrobeFunctionsViewModel : BaseViewModel()
