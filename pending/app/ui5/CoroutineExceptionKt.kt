/*
 * Sends non-cancellation throwables to processException; if that throws, the new error is
 * suppressed onto the original, which then goes to the coroutine exception handler.
 */
package app.ui5

import app.coroutines.handleCoroutineException
import app.keys.NamedKey
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

fun Throwable.rethrowIfFatalOrCancellation(coroutineContext: CoroutineContext) {
    if (this is CancellationException) return
    try {
        processException(this)
    } catch (t: Throwable) {
        addSuppressed(t)
        handleCoroutineException(this, coroutineContext)
    }
}

fun createKey(name: String): NamedKey = NamedKey(name)
