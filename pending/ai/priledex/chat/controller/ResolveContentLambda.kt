package ai.priledex.chat.controller

import ai.priledex.obfs.model.DownloadStatus
import android.net.Uri
import app.chat2.FilePreview
import app.chat2.FileDownloadRequested
import app.chat2.PriledexChatController
import kotlinx.coroutines.CoroutineScope

internal class ResolveContentLambda(private val viewModel: PriledexChatController, private val url: String) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without permission the url is stored in the session state so the download can resume
        // after the request.
        if (!viewModel.fileDownloadPermissionUseCase.permissionsChecker.isGranted()) {
            viewModel.sessionState = FileDownloadRequested(url)
            viewModel.downloadEvents.emit(Unit)
        } else {
            val messageDetails = viewModel.chatProcessor.getMessageDetails(url)
            val uri = messageDetails?.contentUri
            val state = messageDetails?.fileDownloadStatus
            when {
                // A download already in progress is handed straight back to startFileDownload.
                state == DownloadStatus.Downloading -> viewModel.startFileDownload(url).also {
                    return
                }
                // A stored uri counts only if the content resolver still reports a type for it;
                // otherwise the file is downloaded again.
                messageDetails != null && uri != null -> with(viewModel.checkIfFileExistsUseCase.fileHelper.context.contentResolver) {
                    if (this.getType(Uri.parse(uri.stringValue)) != null) {
                        viewModel.uploadEvents.emit(FilePreview(uri, messageDetails.fileMimeType.name))
                        return
                    }
                }
            }
            // Reached when there are no details, no uri, or the uri no longer resolves.
            viewModel.startFileDownload(url)
        }
    }
}
