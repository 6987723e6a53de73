package observers

import androidx.lifecycle.Observer

/** Hands each value to [onChanged] (declared nowhere; written from the favourite showroom list's calls). */
class ObserverWrapper<T>(private val onChanged: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = onChanged.invoke(value)
}
