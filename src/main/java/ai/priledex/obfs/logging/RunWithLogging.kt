/*
 * Sends one stored event through the chat sender, logging any failure instead of passing it to the
 * caller.
 */
package ai.priledex.obfs.logging

import android.util.Log
import app.chat.network.ChatEventSender
import widget.EventLog as ScreenRepository

/** Passes [request] to [runner] and logs any failure. */
internal class RunWithLogging(
    private val runner: ChatEventSender,
    private val request: ScreenRepository,
) {
    suspend operator fun invoke() {
        // Every Throwable, cancellation included, is caught here, so invoke never throws.
        runCatching {
            runner.sendEvent(request)
        }.onFailure { logThrowable ->
            Log.e("PriledexSdk", logThrowable.message, logThrowable)
        }
    }
}
