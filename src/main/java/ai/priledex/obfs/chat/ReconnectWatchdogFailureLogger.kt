/*
 * Logs a crash of the reconnect watchdog at debug level.
 */
package ai.priledex.obfs.chat

import android.util.Log

class ReconnectWatchdogFailureLogger {
    suspend fun run(cause: Throwable) {
        Log.d("PriledexSdk", "PriledexSdk: reconnect watchdog crashed", cause)
    }
}
