package app.guestorder

import androidx.lifecycle.Observer

/** Hands each value of a screen's event stream, as [T], to [onEvent]; a null value (nothing sent yet) is skipped. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (value != null) onEvent(value as T)
    }
}
