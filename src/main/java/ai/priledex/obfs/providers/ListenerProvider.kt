/*
 * Each invocation builds a new ChatItemMapper over the container's layoutConfigHolder and returns
 * it.
 */
package ai.priledex.obfs.providers

import app.chat4.ChatItemMapper
import app.di.DependencyContainer

class ListenerProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = ChatItemMapper(container.layoutConfigHolder)
}
