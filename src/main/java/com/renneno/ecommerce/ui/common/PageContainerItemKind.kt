package com.renneno.ecommerce.ui.common

/** What a page row shows; its ordinal is the row's view type (PagingPageContainerAdapter). */
enum class PageContainerItemKind {
    EMPTY,
    TEXT_BANNER,
    PRODUCTS_CAROUSEL,
    WEATHER_WIDGET,
}
