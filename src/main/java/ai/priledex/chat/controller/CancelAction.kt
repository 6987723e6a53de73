/*
 * Records contact time, cancels the controller's current chat flow job if one exists, then resets
 * the status flow to Idle.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import chat.Idle
import kotlin.Unit

class CancelAction(val viewModel: ChatFragment) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelDelegate.value.let { controller ->
            controller.updateLastContactTimestamp()
            controller.chatFlowJob?.cancel()
            val event = Idle
            controller.statusFlow.value = event
        }
    }
}
