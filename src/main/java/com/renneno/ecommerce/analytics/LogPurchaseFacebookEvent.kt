/*
 * Logs a cart purchase to Facebook twice, through the SDK logger and as a CAPI event, tied
 * together by one random event id. A null cart, or a missing grand total or currency, throws
 * before anything is sent.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.analytics.providers.FacebookAppEventsAnalyticsProvider
import com.renneno.ecommerce.data.api.models.Cart
import java.math.BigDecimal
import java.util.Currency
import java.util.UUID

internal suspend fun Analytics.logPurchaseFacebookEvent(cart: Cart?) {
    facebookAppEventsAnalyticsProvider.apply {
        val value = cart?.prices?.grandTotal?.value!!
        val currency = cart.prices.grandTotal.currency!!
        // With its default ", " separator, two mapped items a and b become "[a, b]".
        val params = arrayOf(
            "fb_content_type" to "product",
            "fb_content" to ("[" + cart.items.joinToString(transform = productFacebookRepresentationMapper) + "]"),
        )
        // the same event id goes with the SDK purchase and the CAPI event
        val eventId = UUID.randomUUID().toString()
        val bundle = createBundle(params.toList() + ("event_id" to eventId))
        // Currency.getInstance throws on a code that is not ISO 4217.
        appEventsLogger.logPurchase(
            BigDecimal.valueOf(value.toDouble()),
            Currency.getInstance(currency),
            bundle,
        )
        logCapiEvent(
            "fb_mobile_purchase",
            eventId,
            *params,
        )
    }
}
