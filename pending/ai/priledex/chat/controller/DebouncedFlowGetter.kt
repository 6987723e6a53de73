package ai.priledex.chat.controller

import chat.ChatViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

class DebouncedFlowGetter(val viewModel: ChatViewModel) : Lambda<Flow<*>>(0), Function0<Flow<*>> {
    /**
     * Emits a value only after 200 ms with no newer one; e.g. three quick keystrokes yield one.
     */
    override fun invoke(): Flow<String> =
        viewModel.refreshEvents
            .debounce(200L)
}
