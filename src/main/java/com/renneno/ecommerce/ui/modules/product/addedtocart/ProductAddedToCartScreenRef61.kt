/*
 * Builds an add-to-cart error state from a product's id and posts it to navigationEvent. Nothing
 * happens when the product or its id is null.
 */
package com.renneno.ecommerce.ui.modules.product.addedtocart

import com.renneno.ecommerce.data.api.models.Product
import navigation.ErrorState
import common.AddToCartErrorFactory

private class ProductAddedToCartScreenRef61(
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
