package com.renneno.ecommerce.ui.modules.account.orders

import app.compose.wardrobe.WardrobeProductUiModel
import app.orders.ActionOrdersMenuToProductCard
import app.orders.ActionOrdersMenuToRegistration
import app.orders.WardrobeAddToCartClicked

/** What the orders menu's screen (the wardrobe list) sends: back, the icon by the title, and a product card's taps. */
sealed interface OrdersMenuEvent {
    object Back : OrdersMenuEvent
    object Login : OrdersMenuEvent
    data class ProductClick(val product: WardrobeProductUiModel) : OrdersMenuEvent
    data class AddToCart(val product: WardrobeProductUiModel) : OrdersMenuEvent
    data class Remove(val product: WardrobeProductUiModel) : OrdersMenuEvent
}

/** The screen's events: back closes the menu, the empty state's button opens a guest's sign-up (and closes the menu for a customer), a product opens its card, add to cart goes to the other version's OrdersMenuScreenEventHandler; remove has no handling in this version. */
fun OrdersMenuViewModel.onEvent(event: OrdersMenuEvent) {
    when (event) {
        OrdersMenuEvent.Back -> navigateBack()
        OrdersMenuEvent.Login -> if (uiState.value.isGuest) postCommand(ActionOrdersMenuToRegistration()) else navigateBack()
        is OrdersMenuEvent.ProductClick -> postCommand(ActionOrdersMenuToProductCard(event.product.sku))
        is OrdersMenuEvent.AddToCart -> OrdersMenuScreenEventHandler(this)(WardrobeAddToCartClicked(event.product.sku))
        else -> Unit
    }
}
