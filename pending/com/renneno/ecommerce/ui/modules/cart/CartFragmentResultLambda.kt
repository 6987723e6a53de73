/*
 * Handles fragment results as a (key, Bundle) callback and ignores the first argument. With kind
 * 0, a returned cart is applied to the viewModel; when the bundle carries none, cart data is
 * reloaded and a message event fires. Any other kind routes a size chooser result by its request
 * code into either an add-to-cart job or a size change job, each launched through
 * launchInViewModelScope under a string key.
 */
package com.renneno.ecommerce.ui.modules.cart

import android.os.Bundle
import app.util.getParcelableCompat
import app.util.getParcelableOrNull
import com.renneno.ecommerce.data.api.models.Cart
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import kotlin.jvm.functions.Function2

class CartFragmentResultLambda(
    val fragment: CartFragment,
    val kind: Int,
) : Function2<Any, Any, Any> {
    override fun invoke(
        p1: Any,
        p2: Any,
    ): Any {
        val bundle = p2 as Bundle
        when (kind) {
            0 -> {
                bundle.getParcelableCompat("cart", Cart::class.java).let { cart ->
                    if (cart != null) {
                        with(fragment.viewModel) {
                            // The state is replaced before both refresh calls so they run against
                            // the returned cart.
                            cartState = cartState.copy(cart)
                            refreshItems()
                            refreshSummary()
                        }
                    } else {
                        with(fragment.viewModel) {
                            launchInViewModelScope("load_cart_start_data", false) { loadData() }
                            messageEvent.setValue(Unit)
                        }
                    }
                }
            }

            else -> {
                val sizeChooserProductCart =
                    bundle.getParcelableOrNull(
                        "size_chooser_product_cart",
                        CartProduct::class.java,
                    )
                val sizeChooserProduct =
                    bundle.getParcelableOrNull("size_chooser_product", Product::class.java)
                val sizeChooserVariant =
                    bundle.getParcelableOrNull("size_chooser_variant", ProductVariant::class.java)

                // getInt yields 0 when the key is absent, which matches neither request code, so
                // the result is dropped.
                val requestCode = bundle.getInt("size_chooser_request_code")

                fragment.viewModel.run {
                    // 432: size chosen for an upsell product, 234: size change of a product already in the cart
                    if (requestCode == 432) {
                        // If either the product or the variant is missing, the upsell result is
                        // ignored without feedback.
                        if (sizeChooserProduct != null && sizeChooserVariant != null) {
                            launchInViewModelScope("upsell_add_to_cart", false) {
                                addProductToCart(
                                    sizeChooserProduct,
                                    sizeChooserVariant,
                                )
                            }
                        }
                    } else if (sizeChooserProductCart != null &&
                        sizeChooserVariant != null && requestCode == 234
                    ) {
                        // singleOrNull gives null when no attribute, or more than one, has code
                        // size, and the safe call gives null when attributes is null; in each case
                        // no job starts.
                        val size =
                            sizeChooserVariant.attributes?.singleOrNull { it.code == "size" }
                        if (size != null) {
                            // The key carries the cart product id, so size changes for different
                            // products get distinct keys.
                            launchInViewModelScope("change_product_size_${sizeChooserProductCart.id}", false) {
                                onVariantSelectedInSizeChooser(sizeChooserProductCart, size)
                            }
                        }
                    }
                }
            }
        }
        return Unit
    }
}
