/*
 * Holds one SubscriptionManagerImpl as subscriptionManager and adds no behavior.
 */
package app.holders

import app.download.SubscriptionManagerImpl

class SubscriptionManagerHolder(
    val subscriptionManager: SubscriptionManagerImpl,
)
