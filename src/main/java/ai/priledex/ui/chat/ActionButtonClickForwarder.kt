/*
 * Forwards each action button click to the onActionButtonClick function that the carousel element
 * view holds at the moment of the click.
 */
package ai.priledex.ui.chat

import app.chat.carousel.CarouselTemplateElementView
import chat.model.ActionButton

internal class ActionButtonClickForwarder(val listener: CarouselTemplateElementView) :
    (ActionButton) -> Unit {

    override fun invoke(actionButton: ActionButton) {
        // The listener's property is read on each click, so replacing it on the view affects later
        // clicks.
        listener.onActionButtonClick.invoke(actionButton)
    }
}
