/*
 * Suspends until the manager's session data provider returns the session, then returns that value
 * untyped.
 */
package ai.priledex.download

import app.download.SubscriptionManagerImpl

internal class AwaitFlowValueAction(
    private val manager: SubscriptionManagerImpl,
) {
    suspend operator fun invoke(): Any? {
        return with(manager) {
            sessionDataProvider.getSession()
        }
    }
}
