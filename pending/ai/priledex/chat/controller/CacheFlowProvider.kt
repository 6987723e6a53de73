/*
 * Builds a new flow on each call that maps the controller's chat processor store flow through
 * FlowMapper, running upstream work on the IO dispatcher.
 */
package ai.priledex.chat.controller

import app.chat2.PriledexChatController
import app.chat.FlowMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class CacheFlowProvider(
    private val viewModel: PriledexChatController,
) : () -> Flow<*> {
    override fun invoke(): Flow<*> {
        return FlowMapper(viewModel.chatProcessor.storeFlow, viewModel, 12)
            .flowOn(viewModel.dispatchersProvider.providesIoDispatcher())
    }
}
