/*
 * Forwards a clicked action button, together with the carousel message captured at construction,
 * to the action view holder's onActionButtonClick.
 */
package ai.priledex.providers

import app.chat.messages.CarouselMessage
import chat.model.ActionButton
import viewholders.ActionViewHolder

internal class ResultForwarderN(
    private val owner: ActionViewHolder,
    private val item: CarouselMessage
) : (ActionButton) -> Unit {

    override fun invoke(actionButton: ActionButton) {
        owner.onActionButtonClick(item, actionButton)
    }
}
