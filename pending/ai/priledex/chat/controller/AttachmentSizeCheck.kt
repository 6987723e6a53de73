/*
 * Sends the picked attachment as a file message when the controller's size check accepts it, and
 * otherwise emits the TOO_LARGE_ATTACHMENT_FILE error.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController
import chat.model.ContentUri

internal suspend fun attachmentSizeCheck(
    viewModel: PriledexChatController,
    contentUri: ContentUri,
) {

    if (viewModel.isAttachmentFileSizeCorrectUseCase(contentUri)) {
        viewModel.chatProcessor.sendFileMessage(contentUri)
    } else {
        viewModel.urlClickEvents.send(AttachmentError.TOO_LARGE_ATTACHMENT_FILE)
    }
}
