package com.renneno.ecommerce.ui.modules.product.shipping

/**
 * Names the cart's item lists in turn, one a call, by their delivery (declared nowhere; written from the older
 * shipping screen, whose checks ask in this order: express, collect, home, other).
 */
class CartItemListNameProvider {
    private val names = listOf("express", "collect", "home", "other")
    private var next = 0

    fun nextName(): String = names[next++ % names.size]
}

/** The list names each delivery takes. */
val expressOptions = setOf("express")
val collectOptions = setOf("collect", "store")
val homeOptions = setOf("home", "courier")
val otherOptions = setOf("other")
