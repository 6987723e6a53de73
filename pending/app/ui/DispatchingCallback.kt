/*
 * DispatchingCallback packs many small callbacks into one object: the constructor's kind picks
 * which branch of invoke runs, and target and source are cast to whatever that branch needs. A
 * wrong pairing of kind and arguments therefore fails with ClassCastException only when invoke or
 * a response method runs, not at construction. Most branches treat the argument as a list index,
 * look up source[position] and hand that element to a mapper held in target. As a ResponseCallback
 * it ignores kind and instead resumes the PendingContinuation held in source with the network
 * outcome.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.text.HandleState
import app.toggle.BlogCategoryItem
import app.toggle.ToggleCategory
import app.cart6.Item
import concurrency.PendingContinuation
import concurrency.TaskHandle
import connection.NetworkCall
import content.ContentMapper
import app.core.ValueConverter
import databinding.CartProductItemBinding
import effects.EffectDrawing
import effects.EffectState
import effects.EffectStyle
import app.dispatch.MappingFunction
import graphics.RecordingScope
import handlers.PairHandler
import headers.HeaderSpec
import input.KeyEventHolder
import input.KeyEvents
import java.io.IOException
import java.util.ArrayList
import keyboard.DefaultKeyboardController
import listeners.DispatchingClickListener
import app.deliverypoints2.MappingFunction1
import app.ui2.LoyaltyLambda
import model.Element
import app.compose2.MultiLambda
import network.Response
import network.ResponseCallback
import rows.RowMapper
import snapshot.SnapshotIds
import snapshot.TrackedSnapshot
import state.MutableValue
import app.storemap.SwitchFunction
import text.KeyMatcher
import text.TextInputState

/**
 * kind is fixed for the object's life, while target and source are untyped and their meaning
 * depends on kind; for example kind 2 expects a MappingFunction and a List, and kind 21 a
 * TaskHandle and a camera object.
 */
class DispatchingCallback(
    val kind: Int,
    val target: Any,
    val source: Any
) : Function1<Any, Any>, ResponseCallback {
    /**
     * Resumes the waiting caller with the Response; any instance registered as a ResponseCallback
     * must carry the continuation in source whatever its kind.
     */
    override fun onResponse(call: NetworkCall, response: Response) {
        val continuation = source as PendingContinuation<Response>
        continuation.resumeWith(Result.success(response))
    }

    override fun onFailure(call: NetworkCall, e: IOException) {
        // A failure on a canceled call is dropped without resuming, so the continuation is only
        // failed for calls that were not canceled.
        if (call.canceled) {
            return
        }
        val continuation = source as PendingContinuation<Response>
        // Any other IOException is handed to the continuation as a failed Result.
        continuation.resumeWith(Result.failure(e))
    }

    override fun invoke(p0: Any): Any {
        // Kinds 0 to 28 have their own branches; any other value, including negatives, falls to
        // the else branch.
        when (kind) {
            0 -> {
                // p0 may be any Number and is truncated by toInt, so 2.7 becomes index 2; an index
                // outside source's bounds throws IndexOutOfBoundsException.
                val position = (p0 as Number).toInt()
                // The resolver receives both the index and the element at it, unlike the
                // MappingFunction branches, which get only the element.
                return (target as TempValueRepository).resolve(position, (source as ArrayList<*>)[position])
            }
            1 -> {
                val position = (p0 as Number).toInt()
                return (target as TempValueRepository).resolve(position, (source as ArrayList<*>)[position])
            }
            2 -> {
                val position = (p0 as Number).toInt()
                return (target as MappingFunction).invoke((source as List<*>)[position])
            }
            3 -> {
                val position = (p0 as Number).toInt()
                return (target as TempValueRepository).resolve(position, (source as List<*>)[position])
            }
            4 -> {
                val position = (p0 as Number).toInt()
                return (target as TempValueRepository).resolve(position, (source as List<*>)[position])
            }
            5 -> {
                val model = p0 as Element
                val textStyle = source as Element
                (target as PairHandler).handle(textStyle, model)
                return Unit
            }
            6 -> {
                val position = (p0 as Number).toInt()
                return (target as MappingFunction).invoke((source as List<*>)[position])
            }
            7 -> {
                val position = (p0 as Number).toInt()
                (target as MappingFunction).invoke((source as List<*>)[position])
                // The mapper's result is discarded and a fixed string is returned, so kinds 7, 9,
                // 11, 23 and the else branch yield one constant per kind rather than a value per
                // element.
                return "Item"
            }
            8 -> {
                val position = (p0 as Number).toInt()
                return (target as MappingFunction).invoke((source as List<*>)[position])
            }
            9 -> {
                val position = (p0 as Number).toInt()
                (target as MappingFunction).invoke((source as List<*>)[position])
                return "item"
            }
            10 -> {
                val position = (p0 as Number).toInt()
                return (target as MappingFunction).invoke((source as List<*>)[position])
            }
            11 -> {
                val position = (p0 as Number).toInt()
                (target as MappingFunction1).invoke((source as List<*>)[position])
                return "item"
            }
            12 -> {
                val keyEvent = (p0 as KeyEventHolder).nativeEvent
                // The event counts as handled only when the text state is in Selection, the native
                // key code is 4 and KeyEvents.typeOf returns 1; if any of the three fails the
                // branch returns false.
                if ((target as TextInputState).handleState() == HandleState.Selection && keyEvent.keyCode == 4 && KeyEvents.typeOf(keyEvent) == 1) {
                    (source as androidx.compose.foundation.text.selection.j_2).i(null)
                    return true
                }
                return false
            }
            13 -> {
                val keyEvent = (p0 as KeyEventHolder).nativeEvent
                val focusManager = target as androidx.compose.ui.focus.b_2
                val device = keyEvent.device
                // The device must be non-null, support source 513, be either non-virtual or report
                // event source 33554433, give a typeOf of 2 and not report event source 257; an
                // event with no device returns false at once through the null check.
                if (device != null && device.supportsSource(513) && (!device.isVirtual || keyEvent.source == 33554433) && KeyEvents.typeOf(keyEvent) == 2 && keyEvent.source != 257) {
                    // Keys are tested in order 19 to 23 and the first match wins; 19 to 22 each
                    // pass a different code (5, 6, 3, 4) to the focus object and return its
                    // result.
                    if (KeyMatcher.matches(19, keyEvent)) {
                        return (focusManager as androidx.compose.ui.focus.c_2).i(5, true)
                    } else if (KeyMatcher.matches(20, keyEvent)) {
                        return (focusManager as androidx.compose.ui.focus.c_2).i(6, true)
                    } else if (KeyMatcher.matches(21, keyEvent)) {
                        return (focusManager as androidx.compose.ui.focus.c_2).i(3, true)
                    } else if (KeyMatcher.matches(22, keyEvent)) {
                        return (focusManager as androidx.compose.ui.focus.c_2).i(4, true)
                    } else if (KeyMatcher.matches(23, keyEvent)) {
                        ((source as TextInputState).keyboardController as DefaultKeyboardController?)?.show()
                        return true
                    }
                }

                return false
            }
            14 -> {
                val position = (p0 as Number).toInt()
                return (target as MappingFunction1).invoke((source as List<*>)[position])
            }
            15 -> {
                // The Boolean is only checked by the cast and never read; every call toggles the
                // category by id whatever its value.
                p0 as Boolean
                (target as Function1<Any, Any>).invoke(ToggleCategory((source as BlogCategoryItem).id))
                return Unit
            }
            16 -> {
                val position = (p0 as Number).toInt()
                return (target as SwitchFunction).invoke((source as List<*>)[position])
            }
            17 -> {
                // Binds a cart product row in a reduced form: product, price and variant are bound
                // first, then individual views are adjusted directly.
                val productViewModel = p0 as CartProductItemBinding
                val uiModel = target as Item

                productViewModel.setProduct(uiModel.product)
                productViewModel.setPrice(uiModel.price)
                productViewModel.setVariant(uiModel.variant)
                // Applies the bound values now instead of on the next frame, before the direct
                // view changes below.
                productViewModel.executePendingBindings()
                // Hides the more-options, checkbox and sold-out delete controls, locks dragging on
                // the left container and disables the right one.
                productViewModel.cartProductItemMoreOptions.setVisibility(View.GONE)
                productViewModel.cartProductItemCheckbox.setVisibility(View.GONE)
                productViewModel.leftContainer.setLockDrag(true)
                productViewModel.rightContainer.setEnabled(false)
                productViewModel.priceView.setMaxLines(2)
                productViewModel.cartProductItemDeleteSoldOut.setVisibility(View.GONE)
                productViewModel.productLink.getPaint().setUnderlineText(true)
                // Link clicks go to a DispatchingClickListener of kind 1 holding source as its
                // callback and the row's model.
                productViewModel.productLink.setOnClickListener(DispatchingClickListener(1, source as Function1<Any, Any>, uiModel))

                return Unit
            }
            18 -> {
                val runnable = p0 as androidx.compose.runtime.snapshots.a_2
                val snapshotId: Long
                // The id is read and incremented under SnapshotIds.lock so concurrent callers each
                // get a distinct id; with nextId at 7 this call takes 7 and leaves 8.
                synchronized(SnapshotIds.lock) {
                    snapshotId = SnapshotIds.nextId
                    SnapshotIds.nextId = 1 + snapshotId
                }
                // target and source are passed as the snapshot's two Function1 callbacks alongside
                // the runnable.
                return TrackedSnapshot(snapshotId, runnable, target as Function1<Any, Unit>, source as Function1<Any, Unit>)
            }
            19 -> {
                val position = (p0 as Number).toInt()
                return (target as ContentMapper).invoke((source as List<*>)[position])
            }
            20 -> {
                val position = (p0 as Number).toInt()
                return (target as LoyaltyLambda).resolve(position, (source as List<*>)[position])
            }
            21 -> {
                val job = target as TaskHandle
                val camera = source as androidx.camera.camera2.impl.d_2
                // Clears camera.h only when it equals this job; otherwise the field is left as it
                // is.
                if (job == camera.h) {
                    camera.h = null
                }
                return Unit
            }
            22 -> {
                val value = (p0 as Number).toInt()
                return (target as ValueConverter).invoke((source as List<*>)[value])
            }
            23 -> {
                val position = (p0 as Number).toInt()
                (target as RowMapper).invoke((source as List<*>)[position])
                return "Item"
            }
            24 -> {
                val drawScope = p0 as RecordingScope
                // The EffectState value is read on each draw, so every redraw uses its latest
                // value at the scope's current size.
                EffectDrawing.drawEffect(drawScope, target as EffectStyle, (source as EffectState).value, 0L, drawScope.currentSize())
                return Unit
            }
            25 ->  {
                try {
                    (target as NetworkCall).cancel()
                } catch (e: Throwable) {
                    // cancellation failures are ignored
                }
                return Unit
            }
            26 -> {
                val keyEvent = (p0 as KeyEventHolder).nativeEvent
                val menuExpanded = source as MutableValue
                // menuExpanded is set to false only when the check on target returns false; the
                // branch always returns false, so it never reports the key event as handled.
                if (!(target as androidx.compose.material3.v_2).b()) {
                    menuExpanded.setValue(false)
                }
                return false
            }
            27 -> {
                val position = (p0 as Number).toInt()
                return (target as HeaderSpec).invoke((source as List<*>)[position])
            }
            28 -> {
                val position = (p0 as Number).toInt()
                return (target as MultiLambda).invoke((source as List<*>)[position])
            }
            else -> {
                // Any kind without its own branch treats p0 as an index into source, calls the
                // MultiLambda and returns "Item" instead of its result.
                val position = (p0 as Number).toInt()
                (target as MultiLambda).invoke((source as List<*>)[position])
                return "Item"
            }
        }
    }
}
