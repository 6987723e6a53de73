/*
 * Sends a quick button's id and title to the view model as a quick-button click, the same call
 * that default action buttons use.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat.messages.ChatItem
import app.chat.messages.QuickButton

internal class QuickButtonClickHandler(private val host: ChatFragment) : (
    ChatItem, QuickButton) -> Unit {
    override fun invoke(chatItem: ChatItem, quickButton: QuickButton) {
        host.viewModel.sendQuickButtonClick(quickButton.id, quickButton.title)
    }
}
