/*
 * Asks the controller's chat processor to retry the message with the stored item's id. The scope
 * argument is unused.
 */
package ai.priledex.chat.controller

import app.chat.messages.ChatItem
import app.chat2.PriledexChatController
import kotlinx.coroutines.CoroutineScope

class DeleteItemLambda(
    private val viewModel: PriledexChatController,
    private val item: ChatItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatProcessor.retryMessage(item.messageId)
    }
}
