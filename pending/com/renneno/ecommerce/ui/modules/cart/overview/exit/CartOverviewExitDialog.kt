package com.renneno.ecommerce.ui.modules.cart.overview.exit

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import galnovo.CartOverviewExitDialogBase
import screens.CartExitDialog

class CartOverviewExitDialog : CartOverviewExitDialogBase() {

    @Composable
    override fun FragmentContent() {
        // An emptied cart only dismisses this dialog, while a plain dismissal pops the back stack
        // through the nav controller.
        CartExitDialog(
            onCartEmpty = ::dismiss,
            onDismissDialog = { findNavController().popBackStack() },
        )
    }
}
