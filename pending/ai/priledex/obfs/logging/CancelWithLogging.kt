package ai.priledex.obfs.logging

import android.util.Log
import request.CancellableRequest

/** Cancels [job] when invoked and logs a failure to do so. */
internal class CancelWithLogging(private val job: CancellableRequest?) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // A failed cancel is logged and not rethrown, so this failure handler never throws itself.
        runCatching {
            job?.cancel()
        }.onFailure { logThrowable ->
            Log.e("PriledexSdk", logThrowable.message, logThrowable)
        }
    }
}
