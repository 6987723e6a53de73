package observer

import androidx.lifecycle.Observer

/** An observer of the values that are set: a null value is passed over (declared nowhere; written from its caller). */
class ValueObserver<T : Any>(private val block: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) block(value)
    }
}
