package ai.priledex.download

import chat.model.FileDownloadData
import app.download.DownloadRepository

/** Removes the download of [state] from [callback] when invoked. */
internal class ErrorForwarder(
    private val callback: DownloadRepository,
    private val state: FileDownloadData,
) : (Throwable) -> Unit {
    /**
     * The throwable is ignored, and any failure ends with the download for this file id removed.
     */
    override fun invoke(throwable: Throwable): Unit = callback.removeDownload(state.fileId)
}
