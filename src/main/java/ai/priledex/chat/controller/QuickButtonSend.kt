/*
 * Sends a button message with the given id and caption through the controller's chat processor.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController

internal suspend fun quickButtonSend(
    viewModel: PriledexChatController,
    buttonId: String,
    caption: String,
) {
    viewModel.chatProcessor.sendButtonMessage(buttonId, caption)
}
