/*
 * Hosts the RMA products Compose screen, creating RmaProductsViewModel with viewModels() and
 * handing the same instance to the base class and to RmaProductsScreen.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.products

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.rma.RmaProductsFragmentBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

class RmaProductsFragment : RmaProductsFragmentBase() {

    private val viewModelDelegate: RmaProductsViewModel by viewModels()

    /**
     * The base class sees only the BaseViewModel type, while the screen gets the concrete type for
     * its state and events.
     */
    override val viewModel: BaseViewModel get() = viewModelDelegate

    @Composable
    override fun handleNavigation() {
        RmaProductsScreen(
            viewModel = viewModelDelegate,
        )
    }
}
