/*
 * Forwards each list of chat items unchanged to the controller's chatItemsState through its
 * suspending emit.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController
import app.chat.messages.ChatListItem as ChatItem

class ListStoreUpdater(
    private val viewModel: PriledexChatController
) : suspend (List<ChatItem>) -> Unit {

    override suspend fun invoke(arg: List<ChatItem>) {
        viewModel.chatItemsState.emit(arg)
    }
}
