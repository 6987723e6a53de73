/*
 * Logs a failed message_received log attempt at debug level and does nothing else.
 */
package ai.priledex.obfs.chat

import android.util.Log

class MessageReceivedLogFailureLogger {
    suspend fun run(cause: Throwable) {
        Log.d("PriledexSdk", "PriledexSdk: message_received log failed", cause)
    }
}
