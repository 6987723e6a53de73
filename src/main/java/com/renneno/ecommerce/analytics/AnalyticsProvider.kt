package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.PaymentRequest

/** Another version's analytics of the checkout summary (declared nowhere; written from its call), over the build's. */
class AnalyticsProvider(private val analytics: Analytics) {
    /** A placed order's purchase (no cart in hand: the summary keeps none after placing it). */
    fun logPurchase(request: PaymentRequest) = analytics.logPurchaseEvent(request, null, null)

    /** A product shown (the old product screen's). */
    fun logProductView(product: com.renneno.ecommerce.data.api.models.Product) = analytics.logProductView(product)
}
