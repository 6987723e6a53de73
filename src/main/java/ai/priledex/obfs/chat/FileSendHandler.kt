/*
 * Success path of a file send: uploads the file with its attachment token, applies the returned
 * message and originalText to the messages holder, then deletes the local file.
 */
package ai.priledex.obfs.chat

import ai.priledex.obfs.messages.updateFileAfterUpload
import chat.model.FileMessage
import app.files2.AttachmentMetadataStore
import app.chat.ChatSession
import java.io.File

internal class FileSendHandler(
    private val owner: ChatSession,
    private val file: File,
    private val attachmentToken: String,
    private val originalText: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val updatedModel = owner.sendFileUseCase(file, attachmentToken)
        // A result that is not a FileMessage throws here, so the file is not deleted.
        owner.chatProcessorMessagesHolder.updateFileAfterUpload(updatedModel as FileMessage, originalText)
        AttachmentMetadataStore.deleteQuietly(file)
    }
}
