package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Hands each non-null value to [onChanged] while [owner] is active (declared nowhere; written from its callers). */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, onChanged: (T) -> Unit) = observe(owner) { it?.let(onChanged) }
