package app.scroll

import kotlin.jvm.internal.Ref.FloatRef

/**
 * Each delta is subtracted, so callback gets the running total with inverted sign: deltas 3 then 2
 * give -3 then -5.
 */
fun FloatRef.scrollDeltaCallback(callback: (Float) -> Unit): (Float) -> Unit =
    { delta ->
        element -= delta
        callback(element)
    }
