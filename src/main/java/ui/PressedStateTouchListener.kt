/*
 * Reports a pressed state through a callback: true on touch down, and false when the touch leaves
 * the parent's measured bounds or ends. A shared flag, reset on each down, keeps a release already
 * reported by a move from being repeated on up or cancel.
 */
package ui

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class PressedStateTouchListener(
    private val movedOutside: Ref.BooleanRef,
    private val action: (Boolean) -> Unit,
    private val parent: ViewGroup,
) : View.OnTouchListener {

    override fun onTouch(
        v: View,
        event: MotionEvent,
    ): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                movedOutside.element = false
                action(true)
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                // Coordinates relative to the touched view are checked against the parent's size,
                // and zero counts as outside, so with a width of 200 both x = 0 and x = 250
                // trigger release.
                val shouldMarkAsReleased = (event.x <= 0 || event.x > parent.measuredWidth ||
                    event.y <= 0 || event.y > parent.measuredHeight)
                if (shouldMarkAsReleased && !movedOutside.element) {
                    action(false)
                    movedOutside.element = true
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                if (!movedOutside.element) {
                    action(false)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                if (!movedOutside.element) {
                    action(false)
                }
            }
        }
        return false
    }
}
