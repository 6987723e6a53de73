/*
 * Shows the color variants of the product passed in the navigation arguments as a horizontal list
 * inside a bottom sheet. Tapping a variant navigates, through navigateSafe, to a product screen
 * for that variant's sku. ProductConfig.productScreenType decides which destination is built.
 */
package com.renneno.ecommerce.ui.modules.product.colorchooser

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import pl.com.renneno.ecommerce.R

import productnavigation.ProductColorChooserArgs
import productnavigation.ProductConfig
import productnavigation.ProductOptionsDirections

import productdetails.ProductDetailsDirections

import basedialogs.BaseBottomSheetDialogFragment

import databinding.BottomDialogColorChooserBinding

import app.navigation.navigateSafe

class ProductColorChooserBottomDialog : BaseBottomSheetDialogFragment(R.layout.bottom_dialog_color_chooser) {

    private val args: ProductColorChooserArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val productColorChooserAdapter = ProductColorChooserAdapter().apply {
            // A product with null colorVariants gives an empty list, so the sheet opens with no
            // items.
            items = args.product.colorVariants ?: emptyList()
            onItemClickListener = {
                findNavController().navigateSafe(
                    when (ProductConfig.productScreenType) {
                        // Screen type 6 routes to the options destination and any other value to
                        // the details one; both get the same arguments apart from the tapped
                        // variant's sku.
                        6 -> ProductOptionsDirections(0, it.sku, null, false)
                        else -> ProductDetailsDirections(0, it.sku, null, false)
                    }
                )
            }
        }

        requireBinding<BottomDialogColorChooserBinding>().recyclerView.apply {
            // The list scrolls horizontally and is not reversed.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = productColorChooserAdapter
        }
    }
}
