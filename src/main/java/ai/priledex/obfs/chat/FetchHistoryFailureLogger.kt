/*
 * Logs a history fetch failure at debug level, then sets the session's internet status to false.
 */
package ai.priledex.obfs.chat

import android.util.Log
import app.chat.ChatSession

internal class FetchHistoryFailureLogger(
    private val client: ChatSession,
) {
    suspend fun run(cause: Throwable) {
        Log.d("PriledexSdk", "PriledexSdk: fetch history failed", cause)
        client.internetStatus.value = false
    }
}
