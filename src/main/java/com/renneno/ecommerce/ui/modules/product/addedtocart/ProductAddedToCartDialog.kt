/*
 * Shows a dialog fragment whose view is a Compose screen driven by a Hilt-provided
 * ProductAddedToCartViewModel. Once the view exists, it listens for the size chooser's fragment
 * result and passes the chosen product and size data to the view model's addToCart.
 */
package com.renneno.ecommerce.ui.modules.product.addedtocart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import ui.base.BaseDialogFragment
import app.ui5.createComposeView
import common.FragmentResults
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductAddedToCartDialog : BaseDialogFragment() {
    // Layout 2131558550 (its R8 number): the screen is Compose.

    @get:JvmName("addedToCartViewModel") // its getter would clash with getViewModel()
    private val viewModel by viewModels<ProductAddedToCartViewModel>()

    /**
     * Returns the same lazily created instance that the Compose screen and the result listener
     * use.
     */
    override fun getViewModel() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView { ProductAddedToCartScreen(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one SizeChooserState is built with, or chosen sizes never reach
        // the view model.
        FragmentResults.listen<SizeChooserResult>(
            this,
            "size_chooser_request_key"
        ) { (product, sizeData) -> viewModel.addToCart(product, sizeData) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
