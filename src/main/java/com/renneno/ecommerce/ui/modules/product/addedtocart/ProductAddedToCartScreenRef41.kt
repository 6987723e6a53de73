/*
 * Adds a possibly null product to the cart through the view model, wrapping the caller's callback
 * and the view model in an AddToCartCallback.
 */
package com.renneno.ecommerce.ui.modules.product.addedtocart

import callbacks.AddToCartCallback
import com.renneno.ecommerce.data.api.models.Product

private class ProductAddedToCartScreenRef41(
    private val `receiver`: ProductAddedToCartViewModel,
) : Function2<Product?, Function0<Unit>, Unit> {
  override fun invoke(product: Product?, callback: Function0<Unit>) {
    `receiver`.addToCart(product, AddToCartCallback(1, callback, `receiver`))
  }
}
