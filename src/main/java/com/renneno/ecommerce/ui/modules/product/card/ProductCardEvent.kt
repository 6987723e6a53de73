package com.renneno.ecommerce.ui.modules.product.card

/** What the user does on the product card (ProductCardScreen hands each to ProductCardViewModel.onEvent). */
sealed interface ProductCardEvent {
    data object BackClicked : ProductCardEvent
    data object ItemCartClicked : ProductCardEvent
    data object ItemWishListClicked : ProductCardEvent
    data class ColorClicked(val name: String) : ProductCardEvent
    data class SizeClicked(val label: String) : ProductCardEvent
    data object AddToCartClicked : ProductCardEvent
}
