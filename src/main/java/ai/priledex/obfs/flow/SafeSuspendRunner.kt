/*
 * Runs a suspending block between running-flag callbacks set to true and then false, logging any
 * failure and sending cancellation and other errors to separate handlers.
 */
package ai.priledex.obfs.flow

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

inline suspend fun CoroutineScope.safeSuspendRunner(
    crossinline onSetRunning: suspend (Boolean) -> Unit,
    crossinline onRun: suspend CoroutineScope.() -> Unit,
    crossinline onCancellation: suspend () -> Unit,
    crossinline onError: suspend (Throwable) -> Unit
) {
    onSetRunning(true)
    runCatching {
        onRun()
    }.onFailure { throwable ->
        Log.e("PriledexSdk", throwable.message, throwable)
        // Cancellation calls only onCancellation and skips onError; in both cases the flag is set
        // to false afterwards.
        if (throwable is CancellationException) {
            onCancellation()
            return@onFailure
        }
        onError(throwable)
    }
    onSetRunning(false)
}
