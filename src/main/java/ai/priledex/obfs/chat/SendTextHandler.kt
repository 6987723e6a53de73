/*
 * Success path of a text send: sends text, then updates the held messages with the returned
 * message and originalText.
 */
package ai.priledex.obfs.chat

import ai.priledex.obfs.messages.updateTextAfterUpload
import chat.model.TextMessage
import android.util.Log
import app.chat.ChatSession

internal class SendTextHandler(
    private val owner: ChatSession,
    private val text: String,
    private val originalText: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val updatedModel = owner.sendTextUseCase(text)
        // A result that is not a TextMessage throws here, so the success log is skipped.
        owner.chatProcessorMessagesHolder.updateTextAfterUpload(updatedModel as TextMessage, originalText)
        Log.d("PriledexSdk", "PriledexSdk: send text success")
    }
}
