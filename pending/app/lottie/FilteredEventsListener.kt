/*
 * Forwards player events to a callback, optionally only when the events share a flag with a
 * filter, and reports the first callback failure through a continuation.
 */
package app.lottie

import app.ui.holder.PlayerHandle
import coroutines.Continuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.Result

class FilteredEventsListener(
    val filter: PaymentMethod2?,
    val onEvents: (PlayerHandle, PaymentMethod2) -> Unit,
    val continuation: Continuation<Any?>
) : CartPrices {

    val completed = AtomicBoolean(false)

    override fun onEvents(player: PlayerHandle, events: PaymentMethod2) {
        // Only a failure sets completed, so once the continuation is resumed every later event is
        // dropped.
        if (completed.get()) return
        try {
            val f = filter
            // A null filter forwards every event; otherwise at least one of the filter's flags
            // must be set in the event flags.
            if (f != null) {
                val eventSet = events.flagSet
                val filterSet = f.flagSet
                var matched = false
                for (i in 0 until filterSet.flags.size()) {
                    if (eventSet.flags.get(filterSet.get(i))) {
                        matched = true
                        break
                    }
                }
                if (!matched) return
            }
            this.onEvents.invoke(player, events)
        } catch (t: Throwable) {
            completed.set(true)
            continuation.resumeWith(Result.failure(t))
        }
    }
}
