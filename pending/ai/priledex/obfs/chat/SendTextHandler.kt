package ai.priledex.obfs.chat

import ai.priledex.obfs.messages.UpdateTextAfterUpload
import android.util.Log
import app.chat.ChatSession

internal class SendTextHandler(
    private val owner: ChatSession,
    private val text: String,
    private val originalText: String?,
) {
    /**
     * Save, then update the held messages with the result, and log success only after both steps
     * finish.
     */
    suspend operator fun invoke() {
        val updatedModel = owner.sendTextUseCase.saveMessage(text)
        owner.messagesHolder.update(UpdateTextAfterUpload(owner.messagesHolder, updatedModel, originalText))
        Log.d("PriledexSdk", "PriledexSdk: send text success")
    }
}
