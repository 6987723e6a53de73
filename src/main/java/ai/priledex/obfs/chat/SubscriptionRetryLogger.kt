/*
 * Backoff hook for retryWhen that logs the error, waits and then asks for a retry.
 */
package ai.priledex.obfs.chat

import android.util.Log
import kotlinx.coroutines.delay

class SubscriptionRetryLogger {
    suspend fun run(cause: Throwable, attempt: Long): Boolean {
        // Adds 500 ms per attempt, capped at 30000. Attempt 0 waits 500, and attempt 59 onward
        // waits 30000.
        val delayMs = Math.min(30000L, (attempt + 1) * 500)
        Log.d("PriledexSdk", "PriledexSdk: new messages subscription retry in ${delayMs}ms", cause)
        delay(delayMs)
        return true
    }
}
