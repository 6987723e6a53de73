/*
 * Uploads a file in two stages: an OkHttp REST upload, bridged into a coroutine, yields a file id,
 * and a GraphQL mutation then sends that id to the conversation. The resulting message is mapped
 * for the user and cast to FileMessage, which throws on any other type.
 */
package ai.priledex.conversation

import ai.priledex.obfs.model.MimeType
import callbacks.FileUploadCallback
import app.files.SendFileRestResponse
import java.io.File
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import chat.model.FileMessage
import network.executeMutation
import app.injection2.MessageRepository

class UploadFile(
    private val services: MessageRepository,
    private val conversationId: String,
    private val fileName: String,
    private val file: File,
    private val metadata: MimeType,
    private val mimeType: String,
    private val userId: String
) {
    internal suspend operator fun invoke(): FileMessage {
        // The continuation is handed to FileUploadCallback; apart from the error branch below,
        // nothing here resumes it, so the output comes from that callback.
        val output = suspendCancellableCoroutine<SendFileRestResponse> { continuation ->
            val fileRestService = services.fileRestService
            val result = runCatching {
                val request = fileRestService.buildUploadRequest(conversationId, fileName, metadata, file, mimeType)
                val call = fileRestService.okHttpClient.newCall(request)
                call.enqueue(FileUploadCallback(continuation, fileRestService))
                call
            }
            // Building or enqueueing the call failed: resume with the error while still active
            result.exceptionOrNull()?.let { error ->
                if (continuation.isActive) {
                    continuation.resumeWithException(error)
                }
            }
            val call = result.getOrNull()
            // If building the request failed, call is null and this handler does nothing;
            // otherwise cancelling the coroutine also cancels the HTTP call.
            continuation.invokeOnCancellation { call?.cancel() }
        }

        val apolloClient = services.authenticatedApolloClientProvider.getApolloClient()
        // The output's fileId exists only after the upload resumed normally, so a failed upload
        // throws before this mutation runs.
        val mutation = services.apolloRequestFactory.sendFileMutation(conversationId, output.fileId)
        val result = apolloClient.executeMutation(mutation)
        return services.apolloObjectsMapper.mapMessage(result.sendFile.message, userId) as FileMessage
    }
}
