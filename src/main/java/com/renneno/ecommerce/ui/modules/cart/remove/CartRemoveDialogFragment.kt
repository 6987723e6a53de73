/*
 * Shows the sold-out removal dialog, sharing CartViewModel across the cart graph and exposing it
 * to the base class as baseViewModel.
 */
package com.renneno.ecommerce.ui.modules.cart.remove

import androidx.compose.runtime.Composable
import androidx.navigation.navGraphViewModels
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.cart.CartViewModel
import app.ui.cart.BaseCartRemoveDialogFragment
import pl.com.renneno.ecommerce.R

class CartRemoveDialogFragment : BaseCartRemoveDialogFragment() {

    // Shared with the other screens of the cart navigation graph
    private val viewModel: CartViewModel by navGraphViewModels(R.id.cart_fragment) {
        // navGraphViewModels throws if R.id.cart_fragment is not on the back stack when the view
        // model is first read.
        defaultViewModelProviderFactory
    }

    override val baseViewModel: BaseViewModel
        get() = viewModel

    @Composable
    override fun renderContent() {
        CartRemoveDialog(viewModel)
    }
}
