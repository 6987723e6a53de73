/*
 * Handles size chooser results by unpacking product, variant and request code from the bundle. For
 * the cart request it launches addProductToCart in the view model scope.
 */
package com.renneno.ecommerce.ui.modules.account.orders.addreview

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import app.util.getParcelableCompat

class SizeChooserListener(private val fragment: AddReviewFragment) : (String, Bundle) -> Unit {

    override fun invoke(
        requestKey: String,
        result: Bundle
    ) {
        val viewModel = fragment.viewModel
        val product = getParcelableCompat(result, "size_chooser_product", Product::class.java)
        val variant = getParcelableCompat(result, "size_chooser_variant", ProductVariant::class.java)
        val requestCode = result.getInt("size_chooser_request_code")

        // A result missing either parcelable is ignored before the request code is checked.
        if (product == null || variant == null) return

        // Any other code throws IllegalStateException, including 0, which getInt returns when the
        // key is absent.
        when (requestCode) {
            // Size chosen for adding the product to the cart
            7001 -> {
                viewModel.launchInViewModelScope(tag = "add_to_cart", false) {
                    viewModel.addProductToCart(product, variant)
                }
            }
            else -> error("Unknown request code: $requestCode")
        }
    }
}
