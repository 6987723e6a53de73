package gd

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Hands each event of [this] to [block] while [owner] is active (declared nowhere; written from the order products). */
fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) = observe(owner) { it?.let(block) }
