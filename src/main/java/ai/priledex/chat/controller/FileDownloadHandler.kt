package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat.messages.GenericFileMessage

/**
 * Starts a download using only the message's file id.
 */
internal class FileDownloadHandler(private val host: ChatFragment) : (GenericFileMessage) -> Unit {
    override fun invoke(item: GenericFileMessage) {
        host.viewModel.startFileDownload(item.fileId)
    }
}
