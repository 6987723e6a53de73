/*
 * When called with no arguments, posts a fixed navigation action to the view model's
 * navigationEvent.
 */
package com.renneno.ecommerce.ui.modules.product.addedtocart

import navactions.ActionDirections

private class ProductAddedToCartScreenRef11(
    private val `receiver`: ProductAddedToCartViewModel,
) : Function0<Unit> {
  override fun invoke(): Unit {
    // Navigates by action id
    `receiver`.navigationEvent.setValue(ActionDirections(2131361992))
  }
}
