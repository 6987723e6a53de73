/*
 * Success path of a button send: submits the button id, then updates the held messages with the
 * returned model and text.
 */
package ai.priledex.obfs.chat

import ai.priledex.obfs.messages.updateButtonAfterUpload
import android.util.Log
import app.chat.ChatSession

internal class SendButtonHandler(
    private val owner: ChatSession,
    private val buttonId: String,
    private val text: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val updatedModel = owner.sendButtonUseCase(buttonId)
        owner.chatProcessorMessagesHolder.updateButtonAfterUpload(updatedModel, text)
        // Logged only after both earlier steps finish without throwing.
        Log.d("PriledexSdk", "PriledexSdk: send button success")
    }
}
