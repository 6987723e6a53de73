/*
 * Wraps the owner's subscriptionManager in a new SubscriptionManagerHolder each time it is
 * invoked.
 */
package ai.priledex.obfs.providers

import app.di.DependencyContainer
import app.holders.SubscriptionManagerHolder

class SessionFactory(val owner: DependencyContainer) : Function0<SubscriptionManagerHolder> {
    override fun invoke(): SubscriptionManagerHolder = SubscriptionManagerHolder(owner.subscriptionManager)
}
