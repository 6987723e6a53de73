package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat.messages.GenericFileMessage

/**
 * Opens the file or starts its download, using only the message's file id.
 */
internal class FileDownloadHandler(private val host: ChatFragment) : (GenericFileMessage) -> Unit {
    override fun invoke(item: GenericFileMessage) {
        host.viewModel.openOrDownloadFile(item.fileId)
    }
}
