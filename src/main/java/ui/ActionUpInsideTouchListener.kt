/*
 * Runs an action when a touch is released inside the EditText's hit rectangle.
 */
package ui

import ai.priledex.ui.chat.TextInputTouchAction
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

internal class ActionUpInsideTouchListener(
    private val editText: EditText,
    private val action: TextInputTouchAction,
) : View.OnTouchListener {

    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // The hit rectangle is in the EditText's parent coordinates, whereas the event's x
                // and y are relative to the touched view.
                val bounds = Rect().also { editText.getHitRect(it) }
                if (bounds.contains(event.x.toInt(), event.y.toInt())) {
                    action()
                }
            }
        }
        return false
    }
}
