/*
 * Logs the closing of an in-app message as one internal analytics event, shaped like the click and
 * view events but with its own step type.
 */
package com.renneno.ecommerce.analytics

class LogInAppMessageClose(
    private val analytics: Analytics,
    private val messageId: Int,
    private val messageName: String?,
) {
    suspend operator fun invoke() {
        with(analytics) {
            // The numeric id goes out as its decimal text.
            internalAnalyticsProvider.logEvent(
                internalAnalyticsProvider.createBaseEventData().copy(
                    objectName = messageName,
                    objectId = messageId.toString(),
                    category = "User",
                    nextStepType = "in_app_message_close",
                    nextStepValue = "pageview"
                )
            )
        }
    }
}
