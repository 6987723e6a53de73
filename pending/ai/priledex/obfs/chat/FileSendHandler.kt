package ai.priledex.obfs.chat

import ai.priledex.obfs.messages.UpdateFileAfterUpload
import attachment.AttachmentMetadataStore
import app.chat.ChatSession
import java.io.File

internal class FileSendHandler(
    private val owner: ChatSession,
    private val file: File,
    private val attachmentToken: String,
    private val originalText: String?,
) {
    /**
     * Metadata is deleted only after the upload and the message update succeed, so a failure
     * before that leaves it in place.
     */
    suspend operator fun invoke() {
        val updatedModel = owner.sendFileUseCase.uploadFile(file, attachmentToken)
        owner.messagesHolder.update(UpdateFileAfterUpload(owner.messagesHolder, updatedModel, originalText))
        AttachmentMetadataStore.delete(file)
    }
}
