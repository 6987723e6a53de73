/*
 * Factory that builds a new MessageReceiver on every invoke from the container's window and its
 * second conversation repository.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.MessageReceiver

internal class SessionProvider2(private val component: DependencyContainer) : Function0<Any> {
    override fun invoke(): Any {
        val conversationRepository = component.getConversationRepository2()
        val sessionManager = component.window
        // The window goes first, then the repository.
        return MessageReceiver(sessionManager, conversationRepository)
    }
}
