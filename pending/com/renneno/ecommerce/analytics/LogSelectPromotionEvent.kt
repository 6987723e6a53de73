package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.models.SelectPromotionEventData
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.q_2
import parcel.ProductHolder

suspend fun Analytics.logSelectPromotionEvent(
    selectPromotionEventData: SelectPromotionEventData,
    promotions: List<ProductHolder>?,
) {
    val analytics = firebaseHuaweiAnalyticsProvider.firebaseAnalytics()
    val parameters = q_2()
    parameters.m(FirebaseAnalytics.Param.CREATIVE_NAME, selectPromotionEventData.creativeName)
    parameters.m(FirebaseAnalytics.Param.CREATIVE_SLOT, selectPromotionEventData.creativeSlot)
    // The promotion id is always sent as an empty string.
    parameters.m(FirebaseAnalytics.Param.PROMOTION_ID, "")
    parameters.m(FirebaseAnalytics.Param.PROMOTION_NAME, selectPromotionEventData.promotionName)
    // Null promotions adds no items entry; an empty list or holders without products add an empty
    // array.
    promotions?.mapNotNull { holder ->
        holder.product?.let { product -> firebaseHuaweiAnalyticsProvider.productBundle(product, null) }
    }?.let {
        parameters.n(it.toTypedArray())
    }
    parameters.m("mask_code", firebaseHuaweiAnalyticsProvider.maskCode())
    // This logs straight through the analytics instance rather than through the provider's
    // logEvent.
    analytics.logEvent(FirebaseAnalytics.Event.SELECT_PROMOTION, parameters.a)
}
