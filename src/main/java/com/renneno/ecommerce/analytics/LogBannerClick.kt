/*
 * Logs a banner tap to the internal analytics provider as a User pageview event that names the
 * banner and its id.
 */
package com.renneno.ecommerce.analytics

internal class LogBannerClick(
    private val analytics: Analytics,
    private val bannerId: Int?,
    private val bannerName: String?,
    private val isLandingPage: Boolean?,
) {

    suspend operator fun invoke() {

        analytics.internalAnalyticsProvider.logEvent(
            analytics.internalAnalyticsProvider.createBaseEventData().copy(
                objectName = bannerName,
                objectId = bannerId?.toString(),
                action = if (isLandingPage == true) {
                    "landing_page_click"
                } else {
                    "banner_click"
                },
                type = "pageview",
                source = "User",
            ),
        )
    }
}
