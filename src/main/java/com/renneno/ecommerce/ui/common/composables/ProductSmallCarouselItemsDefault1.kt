package com.renneno.ecommerce.ui.common.composables

import com.renneno.ecommerce.data.api.models.Product

// Default content type of a carousel item: none
object ProductSmallCarouselItemsDefault1 : Function1<Product, Void?> {
    /**
     * Returning null gives every carousel item the same, unset content type.
     */
    override fun invoke(it: Product) = null
}
