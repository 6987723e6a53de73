package ai.priledex.obfs.chat

import android.util.Log
import app.chat.ChatSession

/** Reports the failure for [name] to [owner] and logs it. */
internal class SendButtonErrorLogger(
    private val owner: ChatSession,
    private val name: String,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        // The failure is reported to the session first, and the debug log follows it.
        owner.logError(name, throwable)
        Log.d("PriledexSdk", "PriledexSdk: send button error", throwable)
    }
}
