/*
 * Hosts a Compose screen inside the carousel dialog base. Once the view exists, it first shows the
 * carousel screen, adds the chosen size to the cart when a size-chooser result arrives, and swaps
 * in a product grid each time a page is emitted.
 */
package com.renneno.ecommerce.ui.modules.productcarousel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.product.carousel.ProductCarouselDialogBase
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.google.android.material.snackbar.Snackbar
import app.databinding.ComposeLayoutBinding
import delegate.autoCleared
import app.util.FragmentResultBus

class ProductCarouselBottomSheetDialog : ProductCarouselDialogBase() {

    private val viewModel: ProductCarouselBottomSheetDialogViewModel by viewModels()

    private var addedToCartSnackbar: Snackbar? by autoCleared()

    override fun getBaseViewModel(): BaseViewModel? = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the layout to the view lifecycle, so binding observers stop when the view is
        // destroyed, not the fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        (binding as ComposeLayoutBinding).composeView.setContent {
            ProductCarouselBottomSheetScreen(viewModel)
        }
        // If the bundle yields no result or no sizeId, the let is skipped and nothing is added.
        FragmentResultBus.setResultListener(this, "product_carousel_size_chooser_request_key") { _, bundle ->
            bundle.toSizeChooserResult()?.sizeId?.let(viewModel::addToCart)
        }
        // Each page replaces the whole Compose content, so the carousel screen stays only until
        // the first emission.
        viewModel.pagination.observe(
            viewLifecycleOwner,
            { page -> (binding as ComposeLayoutBinding).composeView.setContent { ProductGrid(viewModel, page, viewModel::navigateTo) } },
        )
    }
}
