/*
 * Builds per-item helpers that all read the same items list. It registers items.size cells with
 * scope.f, using those helpers and a composable lambda over CartItemsContent, and only afterwards
 * adds the footer. CartItemsContent gets the same list as both items and rows, so each cell can
 * inspect its neighbour.
 */
package app.ui.compose

import calendar.AccountEventsCalendarState
import com.renneno.ecommerce.ui.common.composables.CommonComposablesKt
import app.ui.ComposeLambda
import app.ui.ComposeSwitchLambda
import app.ui.DispatchingCallback
import app.ui.ListItemTagFunction
import app.ui.ScreenLambda
import pl.com.renneno.ecommerce.R
import app.swipe.SwipeStateRegistry
import w4.g_2

/**
 * Composes the cart item grid: adds [items] as grid cells,
 * then appends footer product recommendations when items are present.
 */
class LazyGridContentBuilder(
    val items: List<Any?>,
    val onSelect: Function1<Boolean, Unit>,
    val onDelete: Function1<*, *>,
    val onQuantityChange: Function2<*, *, *>,
    val onAction: (Any) -> Unit,
    val style: AccountEventsCalendarState,
    val spacing: Float,
    val sizes: SwipeStateRegistry,
    val extras: Map<*, *>,
    val onEmpty: () -> Unit,
) : Function1<g_2, Unit> {
    override fun invoke(scope: g_2) {
        val listener = ComposeLambda(
            9,
            0.toByte(),
        )
        val listener2 = ScreenLambda(
            5,
        )
        val size = items.size
        val state = DispatchingCallback(3, listener, items)
        val listener3 = ComposeSwitchLambda(2, listener2, items)
        val listener4 = ListItemTagFunction(items, 2)
        // sizes and extras become CartItemsContent's colors and labels.
        val composable = CartItemsContent(items, spacing, items, sizes, extras, onEmpty)
        scope.f(
            size, state, listener3, listener4,
            androidx.compose.runtime.internal.a_2(composable, -1942245546, true),
        )
        // An empty list returns before FooterProductList, so the footer titled by
        // R.string.cart_upsell_title appears only beneath at least one cell.
        when (items.isNotEmpty()) {
            false -> return
            true -> {
                // onSelect, onDelete, onQuantityChange, onAction and style are used only by this
                // footer call.
                CommonComposablesKt.FooterProductList(
                    scope,
                    onSelect,
                    onDelete,
                    onQuantityChange,
                    onAction,
                    R.string.cart_upsell_title,
                    style,
                    false,
                    null,
                )
                return
            }
        }
    }
}
