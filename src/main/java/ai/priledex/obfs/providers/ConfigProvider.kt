/*
 * Each invocation builds a new ConversationSetter from the container's session manager and
 * conversation repository, in that order.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.ConversationSetter

class ConfigProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any =
        ConversationSetter(container.sessionManager, container.conversationRepository)
}
