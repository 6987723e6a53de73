package app.events

import androidx.lifecycle.Observer

/** An observer of the events set: a null (the event taken back) is passed over (declared nowhere; written from its caller). */
class EventObserver<T : Any>(private val onEvent: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) onEvent(value)
    }
}
