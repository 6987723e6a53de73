/*
 * Shows the return product-selection screen: the fragment takes a ReturnSelectProductsViewModel
 * scoped to itself and renders ReturnSelectProductsScreen from the base class's composable hook.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.selectproducts

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.ui.rma2.BaseReturnSelectProductsFragment

internal class ReturnSelectProductsFragment : BaseReturnSelectProductsFragment() {

    override val viewModel by viewModels<ReturnSelectProductsViewModel>()

    @Composable
    override fun handleNavigation() {
        ReturnSelectProductsScreen(viewModel)
    }
}
