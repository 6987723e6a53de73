package com.renneno.ecommerce.ui.common.adapters

/** Where a product card stands (written from ProductCarouselAdapter's call). */
enum class PageContainerView {
    Carousel,
}
