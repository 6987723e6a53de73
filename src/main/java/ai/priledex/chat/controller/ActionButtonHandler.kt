/*
 * Routes a tapped action button to the view model by its concrete type. Call buttons pass their
 * phone number to sendPhoneCall, default buttons pass their id and caption to
 * sendQuickButtonClick, and URL buttons pass themselves to onUrlClickedWithText.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import app.chat.messages.ChatItem
import chat.model.ActionButton
import chat.model.CallButton
import chat.model.DefaultButton
import chat.model.UrlButton

class ActionButtonHandler(private val host: ChatFragment) : (ChatItem, ActionButton) -> Unit {

    override fun invoke(item: ChatItem, actionButton: ActionButton) {
        when (actionButton) {
            is CallButton -> host.viewModel.`sendPhoneCall`(actionButton.phoneNumber)
            is DefaultButton -> host.viewModel.sendQuickButtonClick(actionButton.buttonId, actionButton.caption)
            is UrlButton -> host.viewModel.onUrlClickedWithText(actionButton)
        }
    }
}
