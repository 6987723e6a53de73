/*
 * Handles a result from the size chooser by reading the product, variant and request code from the
 * bundle. It stores the variant under the product's SKU and, for one request code, starts adding
 * it to the cart, linked to the matching wishlist item if one exists.
 */
package com.renneno.ecommerce.ui.modules.wishlist

import android.os.Bundle
import app.util.getParcelableCompat
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

@Suppress("DEPRECATION")
class SizeChooserResultListener(
    private val fragment: WishlistFragment,
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val viewModel = fragment.viewModel
        val product = getParcelableCompat(bundle, "size_chooser_product", Product::class.java)
        val variant = getParcelableCompat(bundle, "size_chooser_variant", ProductVariant::class.java)
        // Bundle.getInt returns 0 when the key is missing, so such a result never reaches the cart
        // step.
        val requestCode = bundle.getInt("size_chooser_request_code")

        if (product != null) {
            val productId = product.id
            // Without a variant nothing happens; storing needs the variant's own product, but the
            // cart step below does not.
            variant?.let {
                if (variant.product != null) {
                    viewModel.selectedVariants[product.sku] = variant
                }
                if (requestCode == 123) {
                    val wishlistItem = viewModel.products.find {
                        it.wishListItem.product.id == productId
                    }?.wishListItem
                    viewModel.launchInViewModelScope(
                        jobKey = "add_to_cart_$productId",
                        onlyOneAtTime = false
                    ) {
                        viewModel.addProductToCart(
                            product = product,
                            variant = variant,
                            wishListItem = wishlistItem
                        )
                    }
                }
            }
        }
    }
}
