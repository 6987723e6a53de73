/*
 * Downloads one attachment and keeps its message status in step with the download. The message is
 * marked as downloading, the download use case runs, and the result moves the message to completed
 * with its file or back to awaiting download. Failures also raise a global notification chosen by
 * error kind, but a postponed failure is instead stored on the controller and signalled on its
 * event channel.
 */
package ai.priledex.chat.controller

import ai.priledex.obfs.model.DownloadState
import ai.priledex.chat.model.GlobalNotification
import chatui.PostponedDownload
import app.chat2.PriledexChatController
import download.DownloadErrors
import download.DownloadFailure
import download.DownloadSuccess
import download.UnexpectedDownloadError
import chat.model.FileDownloadData

internal class AttachmentDownloadCoroutine(
    private val controller: PriledexChatController,
    private val attachmentId: String,
    private val request: FileDownloadData
) {
    suspend operator fun invoke() {
        val chatProcessor = controller.chatProcessor
        with(chatProcessor) {
            // This update uses attachmentId, while the later updates use the id carried by the
            // result.
            updateMessageStatus(attachmentId, DownloadState.DOWNLOADING, null)
            val result = controller.downloadFileUseCase.startDownload(request)
            val notifier = controller.globalNotificationNotifier
            when (result) {
                is DownloadSuccess -> {
                    updateMessageStatus(result.id, DownloadState.DOWNLOAD_COMPLETED, result.file)
                }
                is DownloadFailure -> {
                    val error = result.error
                    if (error == DownloadErrors.CONNECTION) {
                        notifier.show(GlobalNotification.CHAT_CONNECTION_ERROR)
                    } else if (error == DownloadErrors.DOWNLOAD_FAILED) {
                        notifier.show(GlobalNotification.FILE_DOWNLOAD_ERROR)
                    } else if (error is UnexpectedDownloadError) {
                        notifier.show(GlobalNotification.UNEXPECTED_ERROR)
                    } else if (error == DownloadErrors.POSTPONED) {
                        // Remember the download and signal that it is waiting
                        controller.postponedDownload = PostponedDownload(result.id)
                        controller.postponedDownloadEvents.trySend(Unit)
                    }
                    // Reached for every failure kind, including errors that match none of the
                    // branches above, so the message can be downloaded again.
                    updateMessageStatus(result.id, DownloadState.TO_DOWNLOAD, null)
                }
            }
        }
    }
}
