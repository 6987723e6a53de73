/*
 * A function object whose kind selects a behaviour over one shared MutableState. Several kinds are
 * composable bodies that take a Composer and change flags: an eye icon, an icon button toggled
 * through a remembered StateAccessor, a padded icon button, and favorite icons whose drawable and
 * description follow a Boolean in the state. Kinds 0 and 6 forward their arguments to a function
 * held in the state. Kind 5 derives a TransformOrigin from two rectangles and writes it into the
 * state. Kind 2 builds a kind 1 instance over the same state as its icon, so the button and its
 * icon read one value.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntRect
import app.compose.ComposeCompiled
import app.compose.padding
import app.compose.size
import app.guestorder.ComposeLambdaCalls.IconButtons
import app.navigation.IconLambdas
import com.renneno.ecommerce.data.api.models.Product
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

class ProductActionsContent(val state: MutableState<Any?>, val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?): Any? {

        // What the state must hold depends on the kind. Kinds 1 and 4 and the fallback cast the
        // value to Boolean, while kinds 0 and 6 cast it to a function. A value of any other type
        // throws ClassCastException at the cast.
        when (kind) {

            0 -> {
                // Kind 0 calls the stored function with the product and callback, discards its
                // result, and returns Unit.
                val product = first as Product
                val callback = second as () -> Unit

                (state.value as (Product, () -> Unit) -> Any?)(product, callback)
                return Unit
            }

            1 -> {

                val composer = first as Composer
                val changed = second as Int

                // A value of 2 in the low two bits of changed means the caller reports no change.
                // shouldExecute then decides whether the group may be skipped, and skipToGroupEnd
                // keeps the previous output.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(
                            if (!(state.value as Boolean)) {
                                // The open eye shows while the state is false and the closed eye
                                // once it is true, drawn at size 40.
                                R.drawable.ic_login_eye_open
                            } else {
                                R.drawable.ic_login_eye_closed
                            },
                            composer
                        ),
                        "Show/hide password",
                        size(Modifier, 40f),
                        0L,
                        composer,
                        440,
                        8
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            2 -> {

                val composer = first as Composer
                val changed = second as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    // The accessor is rebuilt when the state object differs from the one recorded
                    // at the last composition, or when the slot is still empty. This keeps the
                    // click handler from holding an earlier state.
                    val stateChanged = composer.changed(state)
                    var rememberedValue = composer.rememberedValue()

                    // We fetch or create the memoized value for the lambda
                    if (stateChanged || rememberedValue === Composer.Empty) {
                        rememberedValue = StateAccessor(state, 9)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    // The icon content is a kind 1 instance remembered under a fixed key, so this
                    // button shows the eye icon for the same state.
                    IconButtons.IconButton(
                        rememberedValue as () -> Unit,
                        null,
                        false,
                        null,
                        null,
                        ComposeCompiled.rememberLambda(
                            -576507552,
                            ProductActionsContent(state, 1),
                            composer
                        ),
                        composer,
                        1572864,
                        62
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            3 -> {

                val composer = first as Composer
                val changed = second as Int

                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {

                    var rememberedValue = composer.rememberedValue()
                    // Here only an empty slot creates the accessor. A different state object
                    // passed later still finds the first StateAccessor(state, 12).
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = StateAccessor(state, 12)
                        composer.updateRememberedValue(rememberedValue)
                    }

                    // This button gets 8 of end padding, and its icon comes from
                    // IconLambdas.iconContent cast to a two-argument function.
                    IconButtons.IconButton(
                        // memoized function
                        rememberedValue as () -> Unit,
                        padding(Modifier, 0f, 0f, 8f, 0f),
                        false,
                        null,
                        null,
                        IconLambdas.iconContent as Any as Function2<*, *, *>,
                        composer,
                        1572918,
                        60
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }


            4 -> {

                val composer = first as Composer
                val changed = second as Int

                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    ComposeCompiled.Icon(
                        ComposeCompiled.painterResource(
                            if (state.value as Boolean) {
                                // The checked heart shows while the state is true.
                                R.drawable.ic_favorite_checked
                            } else {
                                R.drawable.ic_favorite_unchecked
                            },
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
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            5 -> {

                // Each pivot is the centre of the overlap between the item and the bounds,
                // measured from the item's start and divided by its size. With bounds (0, 0, 100,
                // 100) and an item at left 50, top 80, right 150, bottom 120: the vertical centre
                // is (100 + 80) / 2 - 80 = 10, and 10 / 40 gives 0.25. The horizontal centre is
                // (100 + 50) / 2 - 50 = 25, and 25 / 100 gives 0.25. The midpoint uses integer
                // division, so odd sums round toward zero.
                val bounds = first as IntRect
                val itemBounds = second as IntRect

                val itemLeft = itemBounds.left
                val itemBottom = itemBounds.bottom
                val itemRight = itemBounds.right
                val itemTop = itemBounds.top

                val boundsRight = bounds.right
                val boundsTop = bounds.top
                val boundsBottom = bounds.bottom
                val boundsLeft = bounds.left

                // Centre of the overlap with the bounds, as a fraction of the item's size
                val pivotY: Float = if (itemTop < boundsBottom) {
                    // An item wholly above the bounds gives 1, an item at or below their bottom
                    // gives 0, and a zero height gives 0 instead of dividing by zero.
                    if (itemBottom > boundsTop) {
                        if (itemBounds.height != 0) {
                            val maxTop = maxOf(boundsTop, itemTop)
                            ((minOf(boundsBottom, itemBottom) + maxTop) / 2 - itemTop).toFloat() / itemBounds.height
                        } else {
                            0f
                        }
                    } else {
                        1f
                    }
                } else 0f

                val pivotX: Float = if (itemLeft < boundsRight) {
                    // The horizontal pivot follows the same pattern: an item wholly left of the
                    // bounds gives 1, one at or past their right gives 0, and a zero width gives
                    // 0.
                    if (itemRight <= boundsLeft) {
                        1f
                    } else if (itemBounds.width != 0) {
                        val maxLeft = maxOf(boundsLeft, itemLeft)
                        ((minOf(bounds.right, itemRight) + maxLeft) / 2 - itemLeft).toFloat() / itemBounds.width
                    } else {
                        0f
                    }
                } else 0f

                val origin = TransformOrigin(pivotX, pivotY)

                // The origin is handed back only through the state; kind 5 itself returns Unit.
                state.value = origin

                return Unit
            }

            6 -> {

                val value = first as Size?
                val code = second as BooleanArray

                // The stored function's result is cast to Path?, so any non-null result that is
                // not a Path throws.
                return (state.value as (Size?, BooleanArray) -> Any?)(value, code) as Path?
            }


            else -> {

                val composer = first as Composer
                val changed = second as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {

                    val painter = ComposeCompiled.painterResource(
                        if (state.value as Boolean) {
                            R.drawable.ic_favorite_checked
                        } else {
                            R.drawable.ic_favorite_unchecked
                        },
                        composer
                    )

                    // When checked, the description is fixed English text inside an empty replace
                    // group. Otherwise it comes from the move-to-wishlist string resource through
                    // bindTextWithVisibility.
                    val description: String = if (state.value as Boolean) {

                        composer.startReplaceGroup(1420740512)
                        composer.endReplaceGroup()

                        "Remove from wishlist"

                    } else {
                        ContainerUtils.bindTextWithVisibility(
                            composer,
                            1420832768,
                            R.string.cart_product_move_to_wishlist,
                            composer, false
                        )
                    }

                    // The painter and description are worked out separately from the same Boolean,
                    // so they always agree.
                    ComposeCompiled.Icon(
                        painter,
                        description, null, 0L, composer, 8, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }

}
