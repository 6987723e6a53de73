package com.renneno.ecommerce.analytics.models

/** Where a lookbook carousel is shown; the order gives the list prefix ("look", "look-I"). */
enum class LookbookCarouselSource {
    PRODUCT_CARD,
    BOTTOM_SHEET,
}
