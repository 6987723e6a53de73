package ai.priledex.chat.controller

import app.chat2.ChatFragment
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import util.launch

class TextInputHandler(val viewModel: ChatFragment) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(value: String) {
        // The contact timestamp is refreshed before the send is launched, on the caller's thread.
        viewModel.viewModelDelegate.let { controller ->
            controller.updateLastContactTimestamp()
            controller.launch { SendTextAction(controller, value)() }
        }
    }
}
