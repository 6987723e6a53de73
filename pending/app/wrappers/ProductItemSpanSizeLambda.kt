/*
 * Returns a grid span for each paged position: two columns for flagged entries, one otherwise. The
 * mode set at construction decides how entries are read: as listing items in mode 0, or as
 * products for any other value.
 */
package app.wrappers

import app.util.GridSpans
import catalog.ListingItem
import com.renneno.ecommerce.data.api.models.Product
import grid.ItemSpan
import grid.SpanScope
import paging.PagedItems

class ProductItemSpanSizeLambda(
    private val items: PagedItems<*>,
    private val mode: Int,
) : Function2<SpanScope, Int, ItemSpan> {

    // Wide entries take two grid columns, all others one
    override fun invoke(scope: SpanScope, idx: Int): ItemSpan {
        when (mode) {
            0 -> {
                // A null entry at idx gets one column.
                val item = items.get(idx) as ListingItem?
                val span = if (item != null && item.isWide) GridSpans.of(2) else GridSpans.of(1)
                return ItemSpan(span)
            }
            else -> {
                val product = items.get(idx) as Product?
                val span = GridSpans.of(if (product != null && product.isPromoted) 2 else 1)
                return ItemSpan(span)
            }
        }
    }
}
