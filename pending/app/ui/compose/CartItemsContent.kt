/*
 * Composes the grid cell at one index: it casts the entry to a CartEntry, builds a modifier
 * carrying a type-0 CartItemLayoutMeasure, and dispatches on the entry's kind to the matching
 * composable. Each kind runs inside its own composer.X/composer.p pair, nested in an outer pair.
 * The whole body runs only when composer.O returns true; otherwise composer.R is called.
 * LazyGridContentBuilder passes one list as both items and rows.
 */
package app.ui.compose

import app.cart6.CartEntry
import app.cart6.DiscountCode
import app.cart6.EmptyCartItem
import app.cart6.Frame
import app.cart6.Info
import app.cart6.Item
import app.cart6.PersonalizationItem
import app.cart6.TextBanner
import com.renneno.ecommerce.ui.modules.cart.composables.CartItemRenderer
import common.ComposeGroupFailures
import app.swipe.SwipeStateRegistry

class CartItemsContent(
    val items: List<Any?>,
    val spacing: Float,
    val rows: List<Any?>,
    val colors: SwipeStateRegistry,
    val labels: Map<*, *>,
    val onEmpty: () -> Unit,
) : i70.m_2 {
    override fun j(
        scopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        val scope = scopeArg as w4.i_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as r5.n_2
        val changed = (changedArg as Number).toInt()
        // Change flags: bits for the scope (6) and for the index (0x30)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        // Mask 0x93 keeps bits 1, 2, 16 and 128, so the second argument is false only for 146 (2,
        // 16 and 128 set, 1 clear). For example, changed 0 with f and d both false gives dirty 2,
        // then 18; 18 and 0x93 is 18, so true is passed.
        if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
            // Throws if the entry is not a CartEntry or the index is outside items.
            val item = items[index] as CartEntry
            composer.X(-873619689)
            val measure = CartItemLayoutMeasure(
                0,
                spacing,
            )
            val base = g6.l_2.b
            val modifier = f7.r_2.i(base, measure)
            // EmptyCartItem is matched by equality rather than by type, and DiscountCode composes
            // nothing between its markers. An entry of any unmatched kind ends in the exception
            // returned by ComposeGroupFailures.noWhenBranch.
            when (item) {
                is DiscountCode -> {
                    composer.X(387468523)
                    composer.p(false)
                }
                EmptyCartItem -> {
                    composer.X(387469790)
                    CartComposables.EmptyCartView(modifier, composer, 0)
                    composer.p(false)
                }
                is Info -> {
                    composer.X(-873269731)
                    // For index 0 the previous row is null, so the first Info gets the plain base.
                    // An Info that follows another Info gets base passed through t4.c_2.E with 4f
                    // in its second position.
                    val previous = rows.getOrNull(index - 1)
                    val previousIsInfo = previous is Info
                    CartComposables.CartPersonalizationItem(
                        item,
                        modifier.i(
                            when (previousIsInfo) {
                                false -> base
                                true -> t4.c_2.E(
                                    base,
                                    0.0f,
                                    4.0f,
                                    0.0f,
                                    0.0f,
                                    13,
                                )
                            },
                        ),
                        composer,
                        0,
                    )
                    composer.p(false)
                }
                is Item -> {
                    composer.X(387483267)
                    // Item and PersonalizationItem rows both pass the measured modifier through
                    // t4.c_2.E with 8f in the second position.
                    val padded = t4.c_2.E(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
                    CartItemRenderer.showCartItemProduct(item, colors, padded, composer, 0)
                    composer.p(false)
                }
                is PersonalizationItem -> {
                    composer.X(387490986)
                    val b = item.price
                    val padded = t4.c_2.E(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13)
                    CartComposables.PersonalizationProductDetails(
                        item.quantity,
                        0,
                        padded,
                        b,
                        composer,
                    )
                    composer.p(false)
                }
                is TextBanner -> {
                    composer.X(387498495)
                    CartItemRenderer.showCartItemTextBanner(item, labels, modifier, composer, 0)
                    composer.p(false)
                }
                is Frame -> {
                    composer.X(387504071)
                    CartComposables.CartFrameContent(item, onEmpty, modifier, composer, 0)
                    composer.p(false)
                }
                else -> throw ComposeGroupFailures.noWhenBranch(387463351, composer, false)
            }
            // Closes the group opened by X(-873619689); each branch has already closed its own
            // group.
            composer.p(false)
        } else {
            composer.R()
        }
        return Unit
    }
}
