/*
 * Pushes each text change into the controller's refresh events via tryEmit, dropping it if
 * emission would suspend.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import kotlin.Unit

// Text input change handler
class TextChangeHandler(val viewModel: ChatFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.viewModelDelegate.value.refreshEvents.tryEmit(value)
    }
}
