package com.renneno.ecommerce.ui.common.adapters

/** A product card's padding in pixels (written from ProductCarouselAdapter's call: only its end is set). */
data class IntPadding(val right: Int = 0)
