/*
 * Logs that an in-app message was shown, as one internal analytics event built from the provider's
 * base event data.
 */
package com.renneno.ecommerce.analytics

class LogInAppMessageView(
    private val analytics: Analytics,
    private val messageId: Int,
    private val messageName: String?,
) {
    suspend operator fun invoke() {
        with(analytics) {
            // A null message name is passed through unchanged into the copied event.
            internalAnalyticsProvider.logEvent(
                internalAnalyticsProvider.createBaseEventData().copy(
                    objectName = messageName,
                    objectId = messageId.toString(),
                    category = "User",
                    nextStepType = "in_app_message_view",
                    nextStepValue = "pageview"
                )
            )
        }
    }
}
