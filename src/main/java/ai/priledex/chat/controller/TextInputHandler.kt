/*
 * Records contact time, then launches RemoveItemLambda with the entered text through the
 * controller's launch helper, passing the text unchanged.
 */
package ai.priledex.chat.controller

import app.chat2.ChatFragment
import kotlin.Unit
import util.launch
import ai.priledex.chat.controller.RemoveItemLambda

class TextInputHandler(val viewModel: ChatFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.viewModelDelegate.value.let { controller ->
            controller.updateLastContactTimestamp()
            controller.launch(RemoveItemLambda(controller, value))
        }
    }
}
