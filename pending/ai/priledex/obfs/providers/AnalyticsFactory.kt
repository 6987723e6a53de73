/*
 * Builds a new AnalyticsTracker from the retry policy that ChatSdk.getDependencies() holds when
 * invoked.
 */
package ai.priledex.obfs.providers

import ai.priledex.ChatSdk
import analytics.AnalyticsTracker

object AnalyticsFactory : Function0<AnalyticsTracker> {
    override fun invoke(): AnalyticsTracker = AnalyticsTracker(
        ChatSdk.getDependencies().configuration.retryPolicy
    )
}
