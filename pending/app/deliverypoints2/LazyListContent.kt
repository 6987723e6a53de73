/*
 * Registers one block of lazy list items whose key, content type and item renderer are picked by
 * kind, all sized from the same items list. Each branch makes a single items call. The count is
 * items.size, and the key and content type callbacks are bound to that same list. The renderer is
 * wrapped through the same a_2 call, with the same constant and true. Branches differ only in
 * which helper objects they build and in the numbers they pass to them.
 */
package app.deliverypoints2

import app.core.ValueConverter
import app.dispatch.MappingFunction
import app.keys.HeaderSpec
import app.storemap.SwitchFunction
import app.ui.DispatchingCallback
import app.ui.ListItemContent
import app.ui.ListItemTagFunction
import app.ui.support.LazyLayoutState
import com.renneno.ecommerce.ui.modules.cart.outofstock.CartOutOfStockItemRenderer

class LazyListContent(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val itemContent: Function1<*, *>,
) : Function1<LazyLayoutState, Unit> {

    /**
     * kind values 0 to 5 have their own branch; any other value, negative ones included, takes the
     * else branch.
     */
    override fun invoke(lazyListScope: LazyLayoutState): Unit {
        when (kind) {
            0 -> {
                // Only this branch builds the content type from a DispatchingCallback; every other
                // branch uses a ListItemTagFunction for it.
                val keyFunction = MappingFunction(29)
                val contentTypeFunction = ItemSelector(0)
                // The count is taken from items.size at the moment of this call and passed on as a
                // plain number, while the callbacks keep a reference to the list itself.
                val size = items.size
                lazyListScope.items(
                    size,
                    DispatchingCallback(10, keyFunction, items),
                    DispatchingCallback(11, contentTypeFunction, items),
                    androidx.compose.runtime.internal.a_2(ListItemContent(3, items, itemContent), 802480018, true),
                )
                return Unit
            }
            1 -> {
                val size = items.size
                // No key callback is supplied here; null is passed in its place, as in branch 4.
                lazyListScope.items(
                    size,
                    null,
                    ListItemTagFunction(items, 4),
                    androidx.compose.runtime.internal.a_2(ListItemContent(4, items, itemContent), 802480018, true),
                )
                return Unit
            }
            2 -> {
                val keyFunction = ItemSelector(19)
                val size = items.size
                lazyListScope.items(
                    size,
                    DispatchingCallback(14, keyFunction, items),
                    ListItemTagFunction(items, 5),
                    androidx.compose.runtime.internal.a_2(ListItemContent(5, items, itemContent), 802480018, true),
                )
                return Unit
            }
            3 -> {
                val keyFunction = SwitchFunction(1)
                val size = items.size
                lazyListScope.items(
                    size,
                    DispatchingCallback(16, keyFunction, items),
                    ListItemTagFunction(items, 7),
                    androidx.compose.runtime.internal.a_2(ListItemContent(7, items, itemContent), 802480018, true),
                )
                return Unit
            }
            4 -> {
                // This branch renders through CartOutOfStockItemRenderer rather than
                // ListItemContent, still bound to the same items and itemContent.
                val size = items.size
                lazyListScope.items(
                    size,
                    null,
                    ListItemTagFunction(items, 8),
                    androidx.compose.runtime.internal.a_2(CartOutOfStockItemRenderer(items, itemContent), 802480018, true),
                )
                return Unit
            }
            5 -> {
                val keyFunction = ValueConverter(7)
                val size = items.size
                lazyListScope.items(
                    size,
                    DispatchingCallback(22, keyFunction, items),
                    ListItemTagFunction(items, 15),
                    androidx.compose.runtime.internal.a_2(ListItemContent(8, items, itemContent), 802480018, true),
                )
                return Unit
            }
            else -> {
                val keyFunction = HeaderSpec(12)
                val size = items.size
                lazyListScope.items(
                    size,
                    DispatchingCallback(27, keyFunction, items),
                    ListItemTagFunction(items, 17),
                    androidx.compose.runtime.internal.a_2(ListItemContent(9, items, itemContent), 802480018, true),
                )
                return Unit
            }
        }
    }
}
