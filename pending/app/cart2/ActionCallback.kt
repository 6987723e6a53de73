package app.cart2

import androidx.compose.runtime.MutableState
import events.Event
import events.EventListener

// Listener shared by several call sites: kinds 0 and 1 invoke a callback,
// any other kind sets a boolean state to true.
class ActionCallback(val kind: Int, val target: Any?) : EventListener {

    @Suppress("UNCHECKED_CAST")
    override fun onEvent(it: Event) {
        when (kind) {
            // Unchecked cast: target must be a no-argument function here, otherwise this throws
            // ClassCastException.
            0, 1 -> (target as () -> Unit).invoke()
            else -> (target as MutableState<Boolean>).value = true
        }
    }
}
