/*
 * Forwards a clicked action button, together with the action buttons message captured at
 * construction, to the action item view holder's onActionButtonClick.
 */
package ai.priledex.providers

import app.chat.messages.ActionButtonsMessage
import chat.model.ActionButton
import viewholders.ActionItemViewHolder

internal class ResultForwarderC(
    private val owner: ActionItemViewHolder,
    private val item: ActionButtonsMessage
) : (ActionButton) -> Unit {

    override fun invoke(actionButton: ActionButton) {
        owner.onActionButtonClick(item, actionButton)
    }
}
