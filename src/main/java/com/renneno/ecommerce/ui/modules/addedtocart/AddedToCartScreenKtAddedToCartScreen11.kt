/*
 * Wraps the view model's addToWishList as a one-argument function of a Product, returning that
 * call's result.
 */
package com.renneno.ecommerce.ui.modules.addedtocart

import com.renneno.ecommerce.data.api.models.Product

internal class AddedToCartScreenKtAddedToCartScreen11(private val viewModel: AddedToCartViewModel) :
  Function1<Product, Any> {
  override fun invoke(product: Product): Any {
      return viewModel.addToWishList(product)
  }
}
