/*
 * Uploads a local file as an attachment to the current conversation. The upload carries a MIME
 * type taken from the file name and the response id that the file answers.
 */
package app.holders

import app.injection2.MessageRepository
import app.network.apollo.SessionManager
import ai.priledex.domain.model.fromFileName
import ai.priledex.obfs.model.MimeType
import app.files2.AttachmentMetadataStore
import java.io.File

class FileUploader(
    private val conversationRepository: MessageRepository,
    private val sessionDataProvider: SessionManager,
    private val fileHelper: AttachmentMetadataStore,
) {
    suspend operator fun invoke(file: File, responseId: String): Any? {
        // The attachment type is derived from the file name.
        val type = MimeType.fromFileName(file.name)
        // The conversation, instance and user ids all come from a single session read, so they
        // belong to the same session. The repository's result is returned unchanged as Any?.
        return sessionDataProvider.getSession().let {
            conversationRepository.upload(
                it.conversationId,
                it.instanceId,
                file,
                type,
                responseId,
                it.userId
            )
        }
    }
}
