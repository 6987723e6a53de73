package com.renneno.ecommerce.ui.modules.product.card.returninfo

/** The return info screen's events (written from ProductReturnInfoScaffold). */
sealed interface ProductReturnInfoEvent {
    object BackClicked : ProductReturnInfoEvent
    object ReturnsInShopClicked : ProductReturnInfoEvent
    object MyOrdersClicked : ProductReturnInfoEvent
    data class LinkClicked(val url: String) : ProductReturnInfoEvent
}
