package ai.priledex.obfs.providers

import app.chat.messages.CarouselMessage
import chat.model.ActionButton
import viewholders.ActionViewHolder

/** A button of a carousel element tapped: goes to the holder's action button handler with the carousel. */
internal class CarouselElementClickCallback(private val owner: ActionViewHolder, private val item: CarouselMessage) : (ActionButton) -> Unit {
    override fun invoke(actionButton: ActionButton) = owner.onActionButtonClick(item, actionButton)
}
