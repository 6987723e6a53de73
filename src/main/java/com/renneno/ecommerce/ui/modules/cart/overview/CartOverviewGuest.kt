package com.renneno.ecommerce.ui.modules.cart.overview

/** Whether no customer is signed in: another version's name for the view model's flag (its customer's addresses). */
internal val CartOverviewViewModel.isGuest: Boolean get() = !isLoggedIn
