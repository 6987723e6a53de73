/*
 * Drops one key's subscription and cancels the job running for it.
 */
package ai.priledex.download

import coroutine.Scopes
import app.download.SubscriptionManagerImpl
import kotlin.concurrent.withLock

internal class RemoveSessionEntryAction(
    private val manager: SubscriptionManagerImpl,
    private val key: DescriptionContent,
) {
    operator fun invoke() {
        manager.subscriptions.remove(key)

        with(manager) {
            lock.withLock {
                // Looking up and removing under the same lock means the job that gets cancelled is
                // the one that gets removed; a missing key leaves both maps unchanged.
                subscriptionJobs[key]?.let { Scopes.cancel(it, null) }
                subscriptionJobs.remove(key)
            }
        }
    }
}
