/*
 * Builds a new ChatLogger on each invoke, wiring in the container's conversation starter,
 * conversation holder and coroutine scope.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import logging.ChatLogger

class ApolloClientProvider(val container: DependencyContainer) : Function0<ChatLogger> {
    override fun invoke(): ChatLogger = ChatLogger(
        conversationStarter = container.conversationStarter,
        conversationHolder = container.conversationHolder,
        unconfinedCoroutineScope = container.coroutineScope,
    )
}
