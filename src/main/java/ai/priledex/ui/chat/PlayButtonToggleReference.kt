/*
 * Passes each pressed state to the play button view so it can switch its colors.
 */
package ai.priledex.ui.chat

import ai.priledex.ui.view.PlayButtonView

class PlayButtonToggleReference(private val receiver: PlayButtonView) : (Boolean) -> Unit {

    override fun invoke(pressed: Boolean) {
        receiver.changePressedStateColors(pressed)
    }
}
