package com.renneno.ecommerce.ui.modules.account.orders

import app.compose.wardrobe.WardrobeProductUiModel
import app.orders.ActionOrdersMenuToProductCard
import app.orders.WardrobeAddToCartClicked

/** What the orders menu's screen (the wardrobe list) sends: back, the icon by the title, and a product card's taps. */
sealed interface OrdersMenuEvent {
    object Back : OrdersMenuEvent
    object Login : OrdersMenuEvent
    data class ProductClick(val product: WardrobeProductUiModel) : OrdersMenuEvent
    data class AddToCart(val product: WardrobeProductUiModel) : OrdersMenuEvent
    data class Remove(val product: WardrobeProductUiModel) : OrdersMenuEvent
}

/** The screen's events: back closes the menu, a product opens its card, add to cart goes to the other version's OrdersMenuScreenEventHandler; sign-in and remove have no handling in this version. */
fun OrdersMenuViewModel.onEvent(event: OrdersMenuEvent) {
    when (event) {
        OrdersMenuEvent.Back -> navigateBack()
        is OrdersMenuEvent.ProductClick -> postCommand(ActionOrdersMenuToProductCard(event.product.sku))
        is OrdersMenuEvent.AddToCart -> OrdersMenuScreenEventHandler(this)(WardrobeAddToCartClicked(event.product.sku))
        else -> Unit
    }
}
