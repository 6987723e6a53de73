/*
 * Marks the given message as TO_DOWNLOAD through the chat processor, with null as the third
 * argument.
 */
package ai.priledex.chat.controller

import ai.priledex.obfs.model.DownloadState
import app.chat2.PriledexChatController

internal suspend fun downloadTask(
    viewModel: PriledexChatController,
    messageId: String
) {
    viewModel.chatProcessor.updateMessageStatus(messageId, DownloadState.TO_DOWNLOAD, null)
}
