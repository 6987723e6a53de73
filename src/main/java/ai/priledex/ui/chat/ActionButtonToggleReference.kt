/*
 * Relays each pressed state change to the action button view, which updates its background color.
 */
package ai.priledex.ui.chat

import ai.priledex.ui.view.ActionButtonView

class ActionButtonToggleReference(private val receiver: ActionButtonView) : (Boolean) -> Unit {

    override fun invoke(pressed: Boolean) {
        receiver.setPressedStateDependentBackgroundColor(pressed)
    }
}
