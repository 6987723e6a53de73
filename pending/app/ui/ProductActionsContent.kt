package app.ui

import androidx.compose.runtime.MutableState
import buttons.IconButtonContents
import com.renneno.ecommerce.data.api.models.Product
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R
import app.util.IconResources

/**
 * One class serves several composable lambdas and callbacks, chosen by kind; state's value type
 * differs per kind and each branch casts it.
 */
class ProductActionsContent(val state: MutableState<Any?>, val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {

        when (kind) {

            0 -> {
                val product = first as Product
                val callback = second as () -> Unit

                (state.value as (Product, () -> Unit) -> Any?)(product, callback)
                return Unit
            }

            1 -> {

                val composer = first as r5.n_2
                val changed = second as Int

                // Bit 0 of changed and whether its low two bits differ from 2 decide if content is
                // emitted; otherwise the group is skipped.
                if (composer.O(1 and changed, (changed and 3) != 2)) {
                    o5.y2.a(
                        IconResources.painter(
                            if (!(state.value as Boolean)) {
                                // A false state shows the open eye, a true state the closed one.
                                R.drawable.ic_login_eye_open
                            } else {
                                R.drawable.ic_login_eye_closed
                            },
                            0,
                            composer
                        ),
                        "Show/hide password",
                        t4.w1_2.n(g6.l_2.b, 40f),
                        0L,
                        composer,
                        440,
                        8
                    )
                } else {
                    composer.R()
                }

                return Unit
            }

            2 -> {

                val composer = first as r5.n_2
                val changed = second as Int

                if (composer.O(changed and 1, (changed and 3) != 2)) {

                    // The click lambda is rebuilt when state changes or nothing is remembered yet,
                    // so it never reads a stale state.
                    val stateChanged = composer.f(state)
                    var rememberedValue = composer.L()

                    // We fetch or create the memoized value for the lambda
                    if (stateChanged || rememberedValue === r5.k_2.a) {
                        rememberedValue = StateAccessor(state, 9)
                        composer.i0(rememberedValue)
                    }

                    o5.s4_2.e(
                        rememberedValue as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        z5.f_2.c(
                            -576507552,
                            ProductActionsContent(state, 1),
                            composer
                        ),
                        composer,
                        1572864,
                        62
                    )
                } else {
                    composer.R()
                }

                return Unit
            }

            3 -> {

                val composer = first as r5.n_2
                val changed = second as Int

                if (composer.O(1 and changed, (changed and 3) != 2)) {

                    var rememberedValue = composer.L()
                    // Unlike kind 2, state is not checked here, so the lambda is created once per
                    // composition slot and kept.
                    if (rememberedValue === r5.k_2.a) {
                        rememberedValue = StateAccessor(state, 12)
                        composer.i0(rememberedValue)
                    }

                    o5.s4_2.e(
                        // memoized function
                        rememberedValue as () -> Unit,
                        t4.c_2.E(g6.l_2.b, 0f, 0f, 8f, 0f, 11),
                        false,
                        null,
                        null,
                        IconButtonContents.iconContent,
                        composer,
                        1572918,
                        60
                    )
                } else {
                    composer.R()
                }

                return Unit
            }


            4 -> {

                val composer = first as r5.n_2
                val changed = second as Int

                if (composer.O(1 and changed, (changed and 3) != 2)) {
                    o5.y2.a(
                        IconResources.painter(
                            if (state.value as Boolean) {
                                R.drawable.ic_favorite_checked
                            } else {
                                R.drawable.ic_favorite_unchecked
                            },
                            0,
                            composer
                        ),
                        null,
                        null,
                        0L,
                        composer,
                        56,
                        12
                    )
                } else {
                    composer.R()
                }

                return Unit
            }

            5 -> {

                val bounds = first as d8.k_2
                val itemBounds = second as d8.k_2

                // The value is read only for its side effect of loading o5.f3_2.
                o5.f3_2.a

                val itemLeft = itemBounds.a
                val itemBottom = itemBounds.d
                val itemRight = itemBounds.c
                val itemTop = itemBounds.b

                val boundsRight = bounds.c
                val boundsTop = bounds.b
                val boundsBottom = bounds.d
                val boundsLeft = bounds.a

                // Centre of the overlap with the bounds, as a fraction of the item's size
                val pivotY: Float = if (itemTop < boundsBottom) {
                    if (itemBottom > boundsTop) {
                        // Guards against dividing by a zero height.
                        if (itemBounds.c() != 0) {
                            val maxTop = maxOf(boundsTop, itemTop)
                            ((minOf(boundsBottom, itemBottom) + maxTop) / 2 - itemTop).toFloat() / itemBounds.c()
                        } else {
                            0f
                        }
                    } else {
                        1f
                    }
                } else 0f

                // Same rule horizontally: wholly left of the bounds gives 1, wholly right gives 0,
                // zero width gives 0.
                val pivotX: Float = if (itemLeft < boundsRight) {
                    if (itemRight <= boundsLeft) {
                        1f
                    } else if (itemBounds.f() != 0) {
                        val maxLeft = maxOf(boundsLeft, itemLeft)
                        ((minOf(bounds.c, itemRight) + maxLeft) / 2 - itemLeft).toFloat() / itemBounds.f()
                    } else {
                        0f
                    }
                } else 0f

                // The two fractions, both in 0..1, become the origin stored into state.
                val origin = n6.i0_2.h(pivotX, pivotY)

                state.value = n6.p0_2(origin)

                return Unit
            }

            6 -> {

                val value = first as m6.e_2?
                val code = second as BooleanArray

                // Forwards both arguments to the function held in state and casts its result.
                return (state.value as (m6.e_2?, BooleanArray) -> Any?)(value, code) as n6.i_2?
            }


            else -> {

                val composer = first as r5.n_2
                val changed = second as Int

                if (composer.O(changed and 1, (changed and 3) != 2)) {

                    val painter = IconResources.painter(
                        if (state.value as Boolean) {
                            R.drawable.ic_favorite_checked
                        } else {
                            R.drawable.ic_favorite_unchecked
                        },
                        0,
                        composer
                    )

                    // The true branch opens and closes its own group so both branches leave the
                    // composer's group structure balanced.
                    val description: String = if (state.value as Boolean) {

                        composer.X(1420740512)
                        composer.p(false)

                        "Remove from wishlist"

                    } else {
                        ContainerUtils.bindTextWithVisibility(
                            composer,
                            1420832768,
                            R.string.cart_product_move_to_wishlist,
                            composer, false
                        )
                    }

                    o5.y2.a(
                        painter,
                        description, null, 0L, composer, 8, 12
                    )
                } else {
                    composer.R()
                }

                return Unit
            }
        }
    }

}
