package com.renneno.ecommerce.ui.modules.pushagreement

/** The push agreement view model's action: close the sheet. */
data object DismissBottomSheet
