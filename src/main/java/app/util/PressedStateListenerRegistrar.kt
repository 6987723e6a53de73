package app.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Tells a view's listener when a finger presses it (true) and lets go (false); the click still happens. */
object PressedStateListenerRegistrar {
    @SuppressLint("ClickableViewAccessibility")
    fun register(view: View, listener: (Boolean) -> Unit) {
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> listener(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> listener(false)
            }
            false
        }
    }
}
