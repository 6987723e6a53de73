/*
 * Forwards a possibly null product to the view model's loadProduct and returns whatever it
 * returns.
 */
package com.renneno.ecommerce.ui.modules.product.addedtocart

import com.renneno.ecommerce.data.api.models.Product

private class ProductAddedToCartScreenRef31(
    private val `receiver`: ProductAddedToCartViewModel,
) : Function1<Product?, Any> {
  override fun invoke(it: Product?): Any = `receiver`.loadProduct(it)
}
