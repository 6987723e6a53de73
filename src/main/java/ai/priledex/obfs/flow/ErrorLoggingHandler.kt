/*
 * On a flow error, passes false to onFinish, logs the throwable under the tag ChatSdk, then calls
 * exactly one of onCancellation or onError.
 */
package ai.priledex.obfs.flow

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

class ErrorLoggingHandler(
    private val onFinish: (Boolean) -> Unit,
    private val onCancellation: suspend () -> Unit,
    private val onError: suspend (Throwable) -> Unit
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        onFinish(false)
        Log.e("ChatSdk", error.message, error)
        // cancellation is reported separately from other failures
        if (error is CancellationException) {
            onCancellation()
        } else {
            onError(error)
        }
    }
}
