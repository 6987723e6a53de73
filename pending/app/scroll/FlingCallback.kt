/*
 * Builds a per-frame callback for a drag or fling animation that keeps the position already
 * applied in element, so each frame forwards only the difference. With onEnd set it hands that
 * step to b_2.c and stops at the threshold. Otherwise it scrolls decay directly, reports what was
 * consumed to onDelta, and cancels the animation when scrolling falls short.
 */
package app.scroll

import androidx.compose.foundation.gestures.snapping.b_2
import animation.DragEvent
import app.core3.Decay
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.math.abs
import state.MutableState2

fun FloatRef.flingCallback(
    onEnd: Boolean,
    threshold: Float,
    decay: Decay,
    onDelta: (Float) -> Unit
): (Any) -> Unit {
    if (onEnd) {
        return { event ->
            val state = (event as DragEvent).valueState as MutableState2
            // Once the animated value passes the threshold, snap to it and stop.
            if (abs(state.value) >= abs(threshold)) {
                val endPx = b_2.d(state.value, threshold)
                b_2.c(event, decay, onDelta, endPx - element)
                event.cancel()
                element = endPx
            } else {
                b_2.c(event, decay, onDelta, state.value - element)
                element = state.value
            }
        }
    } else {
        return { event ->
            val endPx = b_2.d(((event as DragEvent).valueState as MutableState2).value, threshold)
            val remainingDelta = endPx - element
            // A cancelled scroll counts as zero consumed, which leaves element unchanged and
            // cancels the event.
            val consumedDelta = try {
                decay.scrollBy(remainingDelta)
            } catch (exception: CancellationException) {
                event.cancel()
                0.0f
            }
            onDelta(consumedDelta)
            // Up to half a pixel left over is allowed: with 10 remaining, 9.7 consumed continues
            // but 9.4 cancels.
            if (abs(remainingDelta - consumedDelta) > 0.5f
                    || endPx != (event.valueState as MutableState2).value) {
                event.cancel()
            }
            element += consumedDelta
        }
    }
}
