/*
 * Pairs a bounds provider with a continuation waiting for a Rect. toString calls the provider each
 * time and prints the hex hash code, the coroutine name in brackets when present, then the bounds
 * and the continuation.
 */
package app.core3

import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineName

class VectorEntry(val currentBoundsProvider: () -> Rect?, val continuation: CancellableContinuation<Rect?>) {

    override fun toString(): String =
        buildString {
            append("Request@")
            append(hashCode().toString(radix = 16))
            append(continuation.context[CoroutineName]?.name?.let { "[$it](" } ?: "(")
            append("currentBounds()=")
            append(currentBoundsProvider())
            append(", continuation=")
            append(continuation)
            append(')')
        }
}
