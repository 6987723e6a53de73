/*
 * Passes each pressed or released state straight to the logo button view, which changes its
 * background.
 */
package ai.priledex.ui.chat

import ai.priledex.ui.view.PriledexLogoButtonView

class PriledexLogoToggleReference(private val receiver: PriledexLogoButtonView) : (Boolean) -> Unit {

    override fun invoke(pressed: Boolean) {
        receiver.changeButtonBackgroundPressedState(pressed)
    }
}
