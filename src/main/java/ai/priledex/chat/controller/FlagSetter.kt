/*
 * Marks the chat controller taken from the fragment's delegate as initialized on each call.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import kotlin.Unit

class FlagSetter(val viewModel: ChatFragment) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelDelegate.value.isInitialized = true
    }
}
