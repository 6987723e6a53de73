/*
 * Logs a click on an in-app message as one internal analytics event in the User category.
 */
package com.renneno.ecommerce.analytics

class LogInAppMessageClick(
    private val analytics: Analytics,
    private val messageId: Int,
    private val messageName: String?,
) {
    suspend operator fun invoke() {
        with(analytics) {
            // Copies the base event and overrides only the message fields; an id of 42 is sent as
            // "42".
            internalAnalyticsProvider.logEvent(
                internalAnalyticsProvider.createBaseEventData().copy(
                    objectName = messageName,
                    objectId = messageId.toString(),
                    category = "User",
                    nextStepType = "in_app_message_click",
                    nextStepValue = "pageview"
                )
            )
        }
    }
}
