/*
 * Logs a Firebase select_promotion event directly on the Firebase analytics instance, building the
 * parameter bundle by hand. The creative and promotion names come from the event data, and the
 * promotion id is always sent empty.
 */
package com.renneno.ecommerce.analytics

import app.push.FirebaseTracker

import com.renneno.ecommerce.analytics.models.SelectPromotionEventData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.renneno.ecommerce.data.api.models.Product

suspend fun Analytics.logSelectPromotionEvent(
    selectPromotionEventData: SelectPromotionEventData,
    promotions: List<Product?>?,
) {
    val analytics = firebaseHuaweiAnalyticsProvider.firebaseAnalytics()
    val parameters = ParametersBuilder()
    parameters.param(FirebaseAnalytics.Param.CREATIVE_NAME, selectPromotionEventData.creativeName)
    parameters.param(FirebaseAnalytics.Param.CREATIVE_SLOT, selectPromotionEventData.creativeSlot)
    parameters.param(FirebaseAnalytics.Param.PROMOTION_ID, "")
    parameters.param(FirebaseAnalytics.Param.PROMOTION_NAME, selectPromotionEventData.promotionName)
    // Null products and products with no buildable bundle are dropped; a null promotions list
    // leaves the items parameter out, but an empty list still adds an empty array.
    promotions?.mapNotNull { holder ->
        holder?.let { product -> FirebaseTracker.createProductBundle(product, null) }
    }?.let {
        parameters.param(FirebaseAnalytics.Param.ITEMS, it.toTypedArray())
    }
    parameters.param("mask_code", firebaseHuaweiAnalyticsProvider.maskCode)
    analytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, parameters.bundle)
}
