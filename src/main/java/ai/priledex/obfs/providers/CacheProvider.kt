/*
 * Each invocation wraps the container's subscriptionManager in a new SubscriptionManagerRef and
 * returns it as Any.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.SubscriptionManagerRef

class CacheProvider(@JvmField val container: DependencyContainer) : () -> Any {
    override fun invoke(): Any = SubscriptionManagerRef(container.subscriptionManager)
}
