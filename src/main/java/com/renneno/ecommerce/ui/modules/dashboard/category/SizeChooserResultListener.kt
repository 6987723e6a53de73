/*
 * Handles size chooser fragment results by reading a product, a variant and a request code from
 * the bundle and passing them to the fragment's view model to add to the cart.
 */
package com.renneno.ecommerce.ui.modules.dashboard.category

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import androidx.core.os.BundleCompat

class SizeChooserResultListener(
    private val fragment: DashboardCategoryFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // Each of these is null when its key is missing, and nulls are passed on unchanged.
        val product: Product? = BundleCompat.getParcelable(bundle, "size_chooser_product", Product::class.java)
        val variant: ProductVariant? = BundleCompat.getParcelable(bundle, "size_chooser_variant", ProductVariant::class.java)
        // If the key is absent, getInt returns 0.
        val requestCode = bundle.getInt("size_chooser_request_code")
        fragment.viewModel.addProductToCart(product, variant, requestCode)
    }
}
