/*
 * Routes a Drawable's invalidate and scheduling callbacks to one of two targets chosen by kind,
 * and casts target on every call. For kind 0, invalidation bumps the painter's alphaState and
 * refreshes its sizeState from the painter's drawable, and scheduling goes through mainHandler.
 * For any other kind, each call is passed to the matching invalidateSelf, scheduleSelf or
 * unscheduleSelf on target as ze.e_2. target has to match the kind, otherwise the cast throws
 * ClassCastException on the first callback rather than at construction.
 */
package app.drawable

import android.graphics.drawable.Drawable

// Kind 0 drives a DrawablePainter; any other kind forwards to a wrapping drawable.
class PainterDrawableCallback(
    val kind: Int,
    val target: Any,
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        when (kind) {
            0 -> {
                run {
                    // Incrementing alphaState changes a state the painter reads while drawing,
                    // which forces a redraw. The size is read again on every invalidation, so a
                    // change in the drawable's size reaches sizeState on its next invalidate.
                    val invalidateDrawable: (Drawable) -> Unit = { draw ->
                        val painter = target as DrawablePainter
                        painter.alphaState.value++

                        // Update the size based on the painter's drawable.
                        painter.sizeState.value = painter.drawable.sizeOrEmpty()
                    }
                    val draw = d
                    invalidateDrawable(draw)
                }
            }

            else -> {
                run {
                    val invalidateDrawable: (Drawable) -> Unit = { draw ->
                        (target as ze.e_2).invalidateSelf()
                    }
                    val draw = d
                    invalidateDrawable(draw)
                }
            }
        }
    }

    override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
        when (kind) {
            0 -> {
                run {
                    // Drawable passes the time for scheduling as an uptime in milliseconds, which
                    // is the clock postAtTime expects, so it is forwarded unchanged.
                    val scheduleDrawable: (Drawable, Runnable, Long) -> Unit =
                        { draw, runnable, long ->
                            val handler = mainHandler
                            handler.postAtTime(runnable, long)
                        }
                    val draw = d
                    val runnable = what
                    val long = time
                    scheduleDrawable(draw, runnable, long)
                }
            }

            else -> {
                run {
                    val scheduleDrawable: (Drawable, Runnable, Long) -> Unit =
                        { draw, runnable, long ->
                            (target as ze.e_2).scheduleSelf(runnable, long)
                        }
                    val draw = d
                    val runnable = what
                    val long = time
                    scheduleDrawable(draw, runnable, long)
                }
            }
        }
    }

    override fun unscheduleDrawable(d: Drawable, what: Runnable) {
        when (kind) {
            0 -> {
                run {
                    // removeCallbacks drops every pending post of this runnable on the handler,
                    // whichever drawable scheduled it.
                    val unscheduleDrawable: (Drawable, Runnable) -> Unit = { draw, runnable ->
                        val handler = mainHandler
                        handler.removeCallbacks(runnable)
                    }
                    val draw = d
                    val runnable = what
                    unscheduleDrawable(draw, runnable)
                }
            }

            else -> {
                run {
                    val unscheduleDrawable: (Drawable, Runnable) -> Unit = { draw, runnable ->
                        (target as ze.e_2).unscheduleSelf(runnable)
                    }
                    val draw = d
                    val runnable = what
                    unscheduleDrawable(draw, runnable)
                }
            }
        }
    }
}
