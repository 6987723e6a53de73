/*
 * Sends the stored key as a text message through the controller's chat processor. The scope
 * argument is unused.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController
import kotlinx.coroutines.CoroutineScope

class RemoveItemLambda(private val viewModel: PriledexChatController, private val key: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatProcessor.sendTextMessage(key)
    }
}
