package Aa

import androidx.lifecycle.Observer

/** An observer that runs [callback] on each value (declared nowhere; R8's holder, written from the guest confirmation's call). */
class LiveDataObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = callback(value)
}
