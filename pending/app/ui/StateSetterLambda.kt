/*
 * Packs many small callbacks that all act on one shared MutableState into a single Function1, with
 * caseIndex choosing which callback runs. Most cases cast the argument to the type they expect,
 * store it in state and return Unit. Cases 4–6 and 10 instead treat state.value as a stored
 * function and call it. Cases 0–3 and 7 stop a player kept in state and return a CancelDisposer,
 * while 17 and 20 configure or build a PDF viewer. Each cast throws ClassCastException when the
 * argument's type doesn't fit the chosen case.
 */
package app.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.util.LoyaltyLevelMapper
import app.store.MultiCaseLambda
import app.pdf.PdfViewCallback
import app.player.ExoPlayerState
import app.state.ToggleValue
import app.viewer.PdfViewFactory
import com.renneno.ecommerce.data.api.models.Product

class StateSetterLambda(val state: MutableState<Any?>, val caseIndex: Int) : Function1<Any?, Any?> {

    override operator fun invoke(p0: Any?): Any {
        when (caseIndex) {
            // A null state value skips stop(). The caseIndex is passed through, so the disposer
            // receives the same case number.
            0, 1, 2, 3 -> {
                val scope = p0!!
                (state.value as ExoPlayerState?)?.stop()
                return CancelDisposer(scope, state, caseIndex)
            }
            4, 5 -> {
                val product = p0 as Product
                (state.value as (Any?) -> Any?).invoke(product)
                return Unit
            }
            6 -> return (state.value as (Any?) -> Any?).invoke(p0 as Product) as Boolean
            // This does the same work as cases 0–3, but it hands 4 to CancelDisposer, so it shares
            // that disposer case.
            7 -> {
                val scope = p0!!
                (state.value as ExoPlayerState?)?.stop()
                return CancelDisposer(scope, state, 4)
            }
            8 -> {
                val toggle = p0 as ToggleValue
                // For example, with isToggled true the state takes toggledValue; otherwise it
                // takes defaultValue.
                state.value = if (toggle.isToggled) toggle.toggledValue else toggle.defaultValue
                return Unit
            }
            9 -> {
                if (state != null)
                    state.value = p0 as List<*>
                return Unit
            }
            10 -> {
                (state.value as (Any?) -> Any?).invoke(p0)
                return Unit
            }
            11, 12 -> {
                // Only the focused flag is kept, so the state holds a Boolean, not the focus
                // object.
                state.value = (p0 as FocusStateImpl).isFocused
                return Unit
            }
            13, 14 -> {
                state.value = p0 as String
                return Unit
            }
            15, 16, 19 -> {
                state.value = p0
                return Unit
            }
            17 -> {
                // Sets the page scale limits, then attaches three listeners that all share this
                // state, including a StateSetterLambda with case 18.
                val viewer = p0 as com.bhuvaneshw.pdf.a_2
                viewer.maxPageScale = 3.0f
                viewer.minPageScale = -1.0f
                LoyaltyLevelMapper.attachListeners(viewer, StateSetterLambda(state, 18),
                    MultiCaseLambda(9, viewer, state),
                    PdfViewCallback(viewer, 0)
                )
                return Unit
            }
            18 -> {
                // The cast only checks that the argument is an Int. State is reset to false
                // whatever the number is.
                p0 as Int
                state.value = false
                return Unit
            }
            // Returns a new factory rather than Unit, giving it the context and the shared state.
            20 -> return PdfViewFactory(p0 as Context, state)
            21 -> {
                state.value = p0 as View
                return Unit
            }
            22 -> {
                state.value = p0!!
                return Unit
            }
            23 -> {
                state.value = p0 as Boolean
                return Unit
            }
            24 -> {
                state.value = p0!!
                return Unit
            }
            25, 26 -> {
                state.value = (p0 as FocusStateImpl).isFocused
                return Unit
            }
            27 -> {
                state.value = p0
                return Unit
            }
            28 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                // The property is set only when the stored text is non-blank; state.value must
                // hold a String here.
                if ((state.value as CharSequence).isNotBlank())
                    receiver.set(androidx.compose.ui.semantics.d_2.L, state.value as String)
                return Unit
            }
            else -> {
                // Any caseIndex not listed above stores the raw argument unchanged.
                state.value = p0
                return Unit
            }
        }
    }
}
