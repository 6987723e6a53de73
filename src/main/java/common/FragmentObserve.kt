package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes the value for as long as [owner] lives (the older consents screen's; declared nowhere). */
fun <T> LiveData<T>.fragmentObserve(owner: LifecycleOwner, block: (T) -> Unit) = observe(owner) { block(it) }
