/*
 * Waits five seconds, then passes a connection retry coroutine and a connection state coroutine
 * (created with true) to the launch helper for the controller. The scope argument is unused.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController
import app.util.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedLaunchLambda(private val viewModel: PriledexChatController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000)
        launch(
            viewModel,
            ConnectionRetryCoroutine(viewModel)::invoke,
            { ConnectionStateCoroutine(viewModel, true)() }
        )
    }
}
