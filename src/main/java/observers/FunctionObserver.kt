package observers

import androidx.lifecycle.Observer

/** R8's observer over a function (declared nowhere; written from the newer InPost screen's calls): each value to [function]. */
class FunctionObserver<T>(private val kind: Int, private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = function(value)
}
