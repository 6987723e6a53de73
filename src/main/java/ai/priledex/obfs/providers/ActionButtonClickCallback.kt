package ai.priledex.obfs.providers

import app.chat.messages.ActionButtonsMessage
import chat.model.ActionButton
import viewholders.ActionItemViewHolder

/** An action button of a message tapped: goes to the holder's action button handler with its message. */
internal class ActionButtonClickCallback(private val owner: ActionItemViewHolder, private val item: ActionButtonsMessage) : (ActionButton) -> Unit {
    override fun invoke(actionButton: ActionButton) = owner.onActionButtonClick(item, actionButton)
}
