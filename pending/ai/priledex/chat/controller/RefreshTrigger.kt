package ai.priledex.chat.controller

import app.chat2.ChatFragment
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RefreshTrigger(val viewModel: ChatFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelDelegate.run {
            // trySend does not suspend; a refused signal is lost.
            errorHandler.trySend(Unit)
        }
    }
}
