/*
 * Forwards each pressed state change to the quick button view, which recolors itself.
 */
package ai.priledex.ui.chat

import app.chat.carousel.QuickButtonView

internal class ToggleListenerReference(private val receiver: QuickButtonView) : (Boolean) -> Unit {

    override fun invoke(pressed: Boolean) {
        receiver.changeColorsOnPressedStateChanged(pressed)
    }
}
