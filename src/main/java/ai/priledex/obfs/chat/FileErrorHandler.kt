/*
 * Failure callback for a file send: deletes the local file, then reports the error to the owning
 * session.
 */
package ai.priledex.obfs.chat

import app.files2.AttachmentMetadataStore
import app.chat.ChatSession
import java.io.File

internal class FileErrorHandler(
    private val owner: ChatSession,
    private val name: String,
    private val file: File,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(throwable: Throwable) {
        // Deletion runs first, so the file is gone even if logError throws.
        AttachmentMetadataStore.deleteQuietly(file)
        owner.logError(name, throwable)
    }
}
