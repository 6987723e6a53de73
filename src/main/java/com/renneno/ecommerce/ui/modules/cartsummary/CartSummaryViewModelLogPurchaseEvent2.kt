package com.renneno.ecommerce.ui.modules.cartsummary

import com.renneno.ecommerce.data.api.models.CartProduct

// Formats a cart item as a JSON fragment with its product id and quantity
object CartSummaryViewModelLogPurchaseEvent2 : (CartProduct) -> String {

    /**
     * The id is quoted and the quantity is not; a null id becomes the text "null", and values are
     * not escaped.
     */
    override fun invoke(cartProduct: CartProduct): String =
        "{\"id\": \"${cartProduct.product.id}\", \"quantity\": ${cartProduct.quantity}}"
}
