/*
 * Renders one row of a lazy carousel. It takes the item scope and index from the lazy list and
 * works out whether either argument changed. It then either draws the product at that index
 * through ProductCarouselItem with the stored click, content, add-to-cart and remove callbacks, or
 * skips the whole group.
 */
package com.renneno.ecommerce.ui.common.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.renneno.ecommerce.data.api.models.Product
import kotlin.jvm.functions.Function4
import common.ProductCarouselItem

class ProductSmallCarouselItemsDefault4(
    private val products: List<Product>,
    private val onProductClick: (Product) -> Unit,
    private val content: Function2<Composer?, Int, Unit>,
    private val onAddToCart: (Product) -> Unit,
    private val onRemove: (Product) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, index: Int, composer: Composer, changedFlags: Int) {
        // Change flags: bits 0x6 track the item scope, bits 0x30 the index
        var dirty = changedFlags
        val it = lazyItemScope
        // Only when the caller left an argument's bits clear is the composer asked: 0x4 or 0x20
        // mark a changed argument, 0x2 or 0x10 an unchanged one.
        if ((changedFlags and 0x6) == 0) {
            dirty = dirty or if (composer.changed(it)) {
                0x4
            } else {
                0x2
            }
        }
        if ((dirty and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) {
                0x20
            } else {
                0x10
            }
        }
        // Skips only if the masked flags equal 0x92 and the composer is skipping; for example,
        // changedFlags 0x80 with both arguments unchanged gives 0x92.
        if ((dirty and 0x93) != 0x92 || !composer.skipping) {
            // The index must lie within products, or List.get throws IndexOutOfBoundsException.
            val product = products[index]
            composer.R(-644220451)
            ProductCarouselItem(
                product = product,
                onProductClick = onProductClick,
                content = content,
                onAddToCart = onAddToCart,
                onRemove = onRemove,
                composer = composer,
                changed = 0
            )
            composer.p(false)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
