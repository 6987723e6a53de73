package ai.priledex.obfs.chat

import android.util.Log
import app.chat.ChatSession

/** Reports the failure for [text] to [owner] and logs it. */
internal class SendTextErrorLogger(
    private val owner: ChatSession,
    private val text: String,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        // The failure is reported to the session first, and the debug log follows it.
        owner.logError(text, throwable)
        Log.d("PriledexSdk", "PriledexSdk: send text error", throwable)
    }
}
