package ai.priledex.obfs.chat

import ai.priledex.obfs.messages.UpdateButtonAfterUpload
import android.util.Log
import app.chat.ChatSession

internal class SendButtonHandler(
    private val owner: ChatSession,
    private val buttonId: String,
    private val text: String,
) {
    /**
     * Send, then update the held messages with the result, and log success only after both steps
     * finish.
     */
    suspend operator fun invoke() {
        val updatedModel = owner.sendButtonUseCase.sendMessage(buttonId)
        owner.messagesHolder.update(UpdateButtonAfterUpload(owner.messagesHolder, updatedModel, text))
        Log.d("PriledexSdk", "PriledexSdk: send button success")
    }
}
