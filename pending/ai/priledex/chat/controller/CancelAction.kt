package ai.priledex.chat.controller

import app.chat2.ChatFragment
import chat.Idle
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class CancelAction(val viewModel: ChatFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelDelegate.let { controller ->
            controller.updateLastContactTimestamp()
            // Stops a pending reset so the Idle set below is not followed by a late one.
            controller.chatFlowJob?.cancel()
            val event = Idle
            controller.statusFlow.value = event
        }
    }
}
