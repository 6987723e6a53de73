/*
 * Each invocation builds a new MessageMapper over the container's messageLocalDataSource and
 * returns it.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.message.mapper.MessageMapper

class MapperProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = MessageMapper(container.messageLocalDataSource)
}
