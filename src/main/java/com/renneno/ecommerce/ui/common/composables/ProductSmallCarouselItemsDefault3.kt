/*
 * Maps a list index to the content type of the product at that index by passing it to
 * ProductSmallCarouselItemsDefault1, which returns null for every product.
 */
package com.renneno.ecommerce.ui.common.composables

import com.renneno.ecommerce.data.api.models.Product

class ProductSmallCarouselItemsDefault3(
    private val itemsLambda: ProductSmallCarouselItemsDefault1,
    private val items: List<Product>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val it = items[index]
        return itemsLambda.invoke(it)
    }

}
