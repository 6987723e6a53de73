/*
 * Runs the builder's click callback with the builder's own item.
 */
package com.renneno.ecommerce.ui.common.viewholders

import g7.CarouselBuilder

class ProductCarouselClickAction(
    private val builder: CarouselBuilder
) : () -> Unit {
    override fun invoke() {
        builder.onClick(builder.item)
    }
}
