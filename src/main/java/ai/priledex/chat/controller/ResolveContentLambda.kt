/*
 * Handles a file link. Without download permission it stores the url as a postponed download and
 * signals that. With permission it restarts a download that is already in progress, previews local
 * content the resolver can type, or else downloads the file.
 */
package ai.priledex.chat.controller

import ai.priledex.obfs.model.DownloadState as DownloadStatus
import ai.priledex.PriledexSdk
import chatui.PostponedDownload as FileDownloadRequested
import android.net.Uri
import app.chat2.FilePreview
import app.chat2.PriledexChatController
import kotlinx.coroutines.CoroutineScope

internal class ResolveContentLambda(private val viewModel: PriledexChatController, private val url: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without permission the url is kept as the postponed download so the download can resume
        // after the request.
        if (!viewModel.downloadFileUseCase.permissionGranted()) {
            viewModel.postponedDownload = FileDownloadRequested(url)
            viewModel.postponedDownloadEvents.send(Unit)
        } else {
            // Details may be null, and then neither case of the when matches, so control falls
            // through to a new download.
            val messageDetails = viewModel.chatProcessor.getMessageDetails(url)
            val uri = messageDetails?.contentUri
            val state = messageDetails?.fileDownloadStatus
            when {
                // A file already downloading goes to startFileDownload and returns here, so the
                // call below does not run a second time.
                state == DownloadStatus.DOWNLOADING -> viewModel.startFileDownload(url).also {
                    return
                }
                messageDetails != null && uri != null -> with(PriledexSdk.dependencies.context.contentResolver) {
                    // A null type means the resolver cannot identify the stored uri, so the when
                    // ends and the file is downloaded again.
                    if (this.getType(Uri.parse(uri.stringValue)) != null) {
                        viewModel.events.send(FilePreview(uri, messageDetails.fileMimeType.d))
                        return
                    }
                }
            }
            viewModel.startFileDownload(url)
        }
    }
}
