/*
 * Turns a product into an add-to-cart error state and posts it to the view model's
 * navigationEvent. A null product, or a product whose id is null, posts nothing.
 */
package com.renneno.ecommerce.ui.modules.product.addedtocart

import com.renneno.ecommerce.data.api.models.Product
import navigation.ErrorState
import common.AddToCartErrorFactory

private class ProductAddedToCartScreenRef21(
    private val `receiver`: ProductAddedToCartViewModel,
) : Function1<Product?, Unit> {
  override fun invoke(it: Product?) {
    if (it != null) {
      val id = it.id
      if (id != null) {
        val state: ErrorState = AddToCartErrorFactory.create(id, 55, null, null)
        `receiver`.navigationEvent.setValue(state)
      }
    }
  }
}
