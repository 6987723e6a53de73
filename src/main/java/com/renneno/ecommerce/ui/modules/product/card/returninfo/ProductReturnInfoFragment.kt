/*
 * Shows the return info as a Compose screen driven by a view model scoped to this fragment.
 */
package com.renneno.ecommerce.ui.modules.product.card.returninfo

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.navigation5.HiltProductReturnInfoBase

/** The product's return info (product_return_info_fragment), opened from the card. */
class ProductReturnInfoFragment : HiltProductReturnInfoBase() {

    /**
     * Built lazily on first read; survives configuration changes.
     */
    override val viewModel by viewModels<ProductReturnInfoViewModel>()

    @Composable
    override fun handleNavigation() {
        ProductReturnInfoScreen(viewModel)
    }
}
