/*
 * Dialog that renders CartExitDialog: the empty-cart callback only dismisses this dialog, while
 * the dismiss callback pops the navigation back stack instead.
 */
package com.renneno.ecommerce.ui.modules.cart.overview.exit

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import galnovo.HiltCartOverviewExitDialogBase
import screens.CartExitDialog

class CartOverviewExitDialog : HiltCartOverviewExitDialogBase() {

    @Composable
    override fun renderContent() {
        CartExitDialog(
            onCartEmpty = ::dismiss,
            onDismissDialog = { findNavController().popBackStack() },
        )
    }
}
