/*
 * Turns a quick-button click into a call on the view holder, together with the template captured
 * at construction.
 */
package ai.priledex.chat.viewmodel

import chat.QuickButtonsViewHolder
import app.chat.messages.QuickButton
import app.chat.messages.QuickButtonsTemplate

internal class ChatEventForwarder(val viewModel: QuickButtonsViewHolder, val chatEvent: QuickButtonsTemplate) : (QuickButton) -> Unit {

    override fun invoke(quickButton: QuickButton) {
        // The same chatEvent template is sent with every click, so one instance serves one
        // template.
        viewModel.onQuickButtonClick(chatEvent, quickButton)
    }
}
