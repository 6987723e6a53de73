package handler

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Watches the activity for the points picker's answer (declared nowhere; written from the Packeta points screen, its
 * one caller): each time the activity comes back to the front while [owner] lives, [onAttached] runs.
 */
object PickerHandler {
    fun observe(lifecycle: Lifecycle, owner: LifecycleOwner, onAttached: () -> Unit) {
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(resumed: LifecycleOwner) = onAttached()
        }
        lifecycle.addObserver(observer)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(destroyed: LifecycleOwner) = lifecycle.removeObserver(observer)
        })
    }
}
