/*
 * Handles an item click by passing the clicked chat item to the view model's deleteItem.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat.messages.ChatItem

internal class ItemClickHandler(private val host: ChatFragment) : (ChatItem) -> Unit {
    override fun invoke(item: ChatItem) {
        host.viewModel.deleteItem(item)
    }
}
