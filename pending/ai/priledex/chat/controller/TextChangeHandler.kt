package ai.priledex.chat.controller

import app.chat2.ChatFragment
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Text input change handler
class TextChangeHandler(val viewModel: ChatFragment) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(value: String) {
        // tryEmit returns false without suspending when the emission is not accepted.
        viewModel.viewModelDelegate.refreshEvents.tryEmit(value)
    }
}
