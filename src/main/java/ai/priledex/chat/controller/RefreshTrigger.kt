/*
 * Signals the controller's error handler channel with Unit via trySend, dropping the signal if it
 * cannot be sent.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import kotlin.Unit

class RefreshTrigger(val viewModel: ChatFragment) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelDelegate.value.run {
            errorHandler.trySend(Unit)
        }
    }
}
