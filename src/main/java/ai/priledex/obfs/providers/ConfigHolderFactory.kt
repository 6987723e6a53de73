/*
 * Creates a new MessageCache bound to the owner's dispatchersProvider on each call.
 */
package ai.priledex.obfs.providers

import cache.MessageCache
import app.di.DependencyContainer

class ConfigHolderFactory(val owner: DependencyContainer) : Function0<MessageCache> {
    override fun invoke(): MessageCache = MessageCache(owner.dispatchersProvider)
}
