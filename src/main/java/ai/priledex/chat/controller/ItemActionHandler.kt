/*
 * Forwards an item action to the view model's resetFileDownloadStatus, passing the whole chat
 * item.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat.messages.ChatItem

internal class ItemActionHandler(private val host: ChatFragment) : (ChatItem) -> Unit {
    override fun invoke(item: ChatItem) {
        host.viewModel.resetFileDownloadStatus(item)
    }
}
