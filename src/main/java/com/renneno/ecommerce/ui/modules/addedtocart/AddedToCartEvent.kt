package com.renneno.ecommerce.ui.modules.addedtocart

import com.renneno.ecommerce.data.api.models.Product

/** What the added-to-cart dialog's screen sends to its view model (AddedToCartScreen; declared nowhere in the first commit). */
sealed interface AddedToCartEvent {
    data object ShowCartClick : AddedToCartEvent
    data object CarouselClick : AddedToCartEvent
    data class CarouselItemClick(val product: Product) : AddedToCartEvent
    data class CarouselItemLongClick(val product: Product) : AddedToCartEvent
    data class CarouselBundleInfoClick(val product: Product, val info: String) : AddedToCartEvent
}
