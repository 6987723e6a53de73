/*
 * Opens the size chooser for a non-null product by posting a SizeChooserState whose result key is
 * the one ProductAddedToCartDialog listens on. Null products are ignored.
 */
package com.renneno.ecommerce.ui.modules.product.addedtocart

import com.renneno.ecommerce.data.api.models.Product
import navigation.SizeChooserState

private class ProductAddedToCartScreenRef51(
    private val `receiver`: ProductAddedToCartViewModel,
) : Function1<Product?, Unit> {
  override fun invoke(it: Product?) {
    if (it != null) {
      val state = SizeChooserState(it, null, true, null, 1, false, "size_chooser_request_key")
      `receiver`.navigationEvent.setValue(state)
    }
  }
}
