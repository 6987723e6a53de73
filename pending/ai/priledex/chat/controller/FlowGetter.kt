/*
 * Exposes the view model's URL-click notifier channel as a flow of strings; a notifier that is not
 * a ChannelUrlClickNotifier throws ClassCastException.
 */
package ai.priledex.chat.controller

import chat.ChatViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import notifier.ChannelUrlClickNotifier

class FlowGetter(val viewModel: ChatViewModel) : Lambda<Flow<*>>(0), Function0<Flow<*>> {
    /**
     * consumeAsFlow lets the result be collected only once, and a second collection throws
     * IllegalStateException.
     */
    override fun invoke(): Flow<String> =
        (viewModel.urlClickNotifier as ChannelUrlClickNotifier).channel.consumeAsFlow()
}
