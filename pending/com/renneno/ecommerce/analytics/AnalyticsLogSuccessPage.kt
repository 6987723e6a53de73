package com.renneno.ecommerce.analytics

import java.time.ZonedDateTime

/**
 * The success-page and payment flags go on, and the visited-category flag is turned off.
 */
internal suspend fun Analytics.logSuccessPage(orderId: String) {
    val pushProvider = pushGoAnalyticsProvider
    val tags = pushProvider.editTags()
    tags.setTag(true, "app_success_page")
    tags.setTag(true, "app_payment_success")
    tags.setTag(false, "app_visited_category")
    tags.setTag(ZonedDateTime.now().format(pushProvider.dateFormatter), "last_purchase_date")
    // The tags are held in this edit until commit, so all four change together.
    tags.commit()
    internalAnalyticsProvider.logEvent(
        eventData = internalAnalyticsProvider.createBaseEventData().copy(
            userType = "User",
            eventAction = "payment",
            eventCategory = "commerce",
            objectId = orderId,
        )
    )
}
