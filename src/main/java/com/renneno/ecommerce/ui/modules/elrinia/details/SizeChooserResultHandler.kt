/*
 * Receives the size chooser's result bundle and adds the chosen variant to the cart in the view
 * model's scope. The result key p1 is never read.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import android.os.Bundle
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import app.util.getParcelableCompat

class SizeChooserResultHandler(val fragment: RennenoEventDetailsFragment) :
    (String, Bundle) -> Unit {
    override fun invoke(p1: String, p2: Bundle) {
        val e = fragment.viewModel
        val product =
            getParcelableCompat(p2, "size_chooser_product", Product::class.java)
        val variant =
            getParcelableCompat(p2, "size_chooser_variant", ProductVariant::class.java)
        // getInt returns 0 when the key is absent, so a bundle with no code fails the 678 check
        // below.
        val requestCode = p2.getInt("size_chooser_request_code")
        e.run {
            // A missing product, missing variant or any other request code drops the result with
            // no feedback.
            if (product != null && variant != null && requestCode == 678) {
                launchInViewModelScope("product_add_to_cart", true) {
                    this@run.addProductToCart(
                        product,
                        variant
                    )
                }
            }
        }
    }
}
