/*
 * Reports a viewed page container as a promotion view to the Firebase/Huawei provider only.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.PageContainer

suspend fun Analytics.logViewPromotionEvent(pageContainer: PageContainer) {
    firebaseHuaweiAnalyticsProvider.logViewPromotionEvent(pageContainer)
}
