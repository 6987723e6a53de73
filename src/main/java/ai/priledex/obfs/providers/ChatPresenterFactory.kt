/*
 * Creates a new MessageSender on each call from the owner's session manager and conversation
 * repository, passed in that order.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.MessageSender

class ChatPresenterFactory(val owner: DependencyContainer) : Function0<MessageSender> {
    override fun invoke(): MessageSender {
        val sessionManager = owner.sessionManager
        return MessageSender(
            sessionManager,
            owner.conversationRepository,
        )
    }
}
