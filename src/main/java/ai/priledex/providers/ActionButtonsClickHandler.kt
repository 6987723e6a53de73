/*
 * Forwards a clicked action button, together with the media template captured at construction, to
 * the media view holder's onActionButtonClick.
 */
package ai.priledex.providers

import app.chat.messages.MediaTemplate
import chat.model.ActionButton
import viewholders.MediaItemViewHolder

internal class ActionButtonsClickHandler(
    private val owner: MediaItemViewHolder,
    private val item: MediaTemplate
) : (ActionButton) -> Unit {

    override fun invoke(actionButton: ActionButton) {
        owner.onActionButtonClick(item, actionButton)
    }
}
