package com.renneno.ecommerce.ui.modules.product.card.influencer

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

/** The size chooser's answer to the influencer dialog: the chosen variant of the product goes to the cart. */
class SizeChooserResultListener(private val fragment: ProductInfluencerDialogFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        @Suppress("DEPRECATION")
        val product = result.getSerializable("size_chooser_product") as? Product ?: return
        @Suppress("DEPRECATION")
        val variant = result.getSerializable("size_chooser_variant") as? ProductVariant ?: return
        fragment.viewModel.addChosenVariantToCart(product, variant)
    }
}
