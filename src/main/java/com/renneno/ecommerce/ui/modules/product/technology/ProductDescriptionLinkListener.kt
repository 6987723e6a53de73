package com.renneno.ecommerce.ui.modules.product.technology

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import util.LinkMovementHelper

/** The technology sheet's description links (written from the sheet): a tapped link's description is loaded into the sheet. */
class ProductDescriptionLinkListener(private val dialog: ProductTechnologyBottomDialog) : LinkMovementHelper.Listener {

    override fun onLinkClick(link: String) {
        dialog.viewLifecycleOwner.lifecycleScope.launch { dialog.viewModel.handleProductDescriptionLinkClick(link) }
    }
}
