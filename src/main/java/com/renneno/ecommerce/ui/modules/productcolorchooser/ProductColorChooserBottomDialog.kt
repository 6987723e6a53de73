/*
 * A bottom sheet that lists the current product's colour variants in a horizontal row. Tapping a
 * variant opens product details for that variant's SKU. The view model is scoped to the activity,
 * so the sheet reads the same product as the screen that opened it. The list is filled once in
 * onViewCreated from the product value at that moment.
 */
package com.renneno.ecommerce.ui.modules.productcolorchooser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import com.renneno.ecommerce.ui.modules.product.ProductViewModel
import databinding.BottomDialogColorChooserBinding
import dialog.BaseBottomDialog
import extensions.findNavController
import navigation.safeNavigate
import pl.com.renneno.ecommerce.R
import productdetails.ProductDetailsDirections

class ProductColorChooserBottomDialog :
    BaseBottomDialog<BottomDialogColorChooserBinding>(R.layout.bottom_dialog_color_chooser) {

    override val viewModel: ProductViewModel by activityViewModels()

    /**
     * Gives callers the same view model typed as BaseViewModel.
     */
    fun getBaseViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ProductColorChooserAdapter()
        // If there is no product or no colour variants, the list is empty and the sheet shows no
        // rows.
        adapter.products = viewModel.product.value?.colorVariants ?: emptyList()
        // Only the SKU identifies the target product. The slug is null, the id is 0 and the
        // deeplink flag is false.
        adapter.onItemClickListener = { product ->
            safeNavigate(
                findNavController(this),
                ProductDetailsDirections(
                    isDeeplink = false,
                    productSku = product.sku,
                    productSlug = null,
                    productId = 0,
                ),
            )
        }

        with(requireBinding().recyclerView) {
            // Horizontal and not reversed, so variants run left to right in list order.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
        }
    }
}
