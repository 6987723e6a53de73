package com.renneno.ecommerce.ui.modules.cart

/** Kinds of the cart list's rows, in the order the list shows them. */
enum class CartItemType {
    INFO,
    TEXT_BANNER,
    FRAME,
    ITEM,
    PERSONALIZATION_ITEM,
    DISCOUNT_CODE,
    EMPTY,
}
