/*
 * Supplies the controller's refresh events debounced by 200 ms, so only a value followed by 200 ms
 * of quiet is emitted.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController as ChatViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

class DebouncedFlowGetter(val viewModel: ChatViewModel) : () -> Flow<*> {
    override fun invoke(): Flow<String> =
        viewModel.refreshEvents
            .debounce(200L)
}
