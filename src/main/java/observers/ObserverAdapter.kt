package observers

import androidx.lifecycle.Observer

/** An observer that hands each value to [onChanged] (declared nowhere; written from the returns screens' calls). */
class ObserverAdapter<T>(private val onChanged: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = onChanged.invoke(value)
}
