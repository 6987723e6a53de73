/*
 * Records a successful payment in two places. It sets push tags marking the success page and the
 * payment, clears the category-visit flag, and stamps the purchase date, then logs an internal
 * commerce event keyed by the order id.
 */
package com.renneno.ecommerce.analytics

import java.time.ZonedDateTime

internal suspend fun Analytics.logSuccessPage(orderId: String) {
    val pushProvider = pushGoAnalyticsProvider
    val tags = pushProvider.beacon()
    tags.put(true, "app_success_page")
    tags.put(true, "app_payment_success")
    tags.put(false, "app_visited_category")
    // now() reads the device's default time zone, and the provider's own formatter shapes the
    // text.
    tags.put(ZonedDateTime.now().format(pushProvider.dateFormatter), "last_purchase_date")
    tags.send()
    internalAnalyticsProvider.logEvent(
        eventData = internalAnalyticsProvider.createBaseEventData().copy(
            category = "User",
            action = "payment",
            type = "commerce",
            objectId = orderId,
        )
    )
}
