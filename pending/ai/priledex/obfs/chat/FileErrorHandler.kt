package ai.priledex.obfs.chat

import attachment.AttachmentMetadataStore
import app.chat.ChatSession
import java.io.File

internal class FileErrorHandler(
    private val owner: ChatSession,
    private val name: String?,
    private val file: File,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        // The stored metadata is deleted whether or not reporting the failure works.
        AttachmentMetadataStore.delete(file)
        owner.logError(name, throwable)
    }
}
