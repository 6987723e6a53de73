package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.AnalyticsEventObject
import com.renneno.ecommerce.data.api.models.Order

internal suspend fun Analytics.logCancelOrder(
    order: Order?,
) {
    // A null order sends nothing.
    if (order == null) return
    internalAnalyticsProvider.sendEvent(
        internalAnalyticsProvider.baseEventData().copy(
            cart = order.items.orEmpty().map { data ->
                AnalyticsEventObject(
                    data.product?.name,
                    data.product?.sku.orEmpty(),
                    data.attributes?.firstOrNull()?.value,
                    data.quantity,
                    order.number,
                    null,
                    order.shippingMethod?.title,
                    data.price?.value ?: 0f,
                    data.priceInclTax?.value,
                    data.price?.currency,
                    null,
                    null,
                    null,
                )
            },
            transactionCurrency = order.prices?.subtotal?.currency,
            transactionValue = order.prices?.grandTotal?.value ?: 0f,
            transactionTax = order.prices?.subtotal?.value,
            couponCode = order.appliedCoupons?.firstOrNull()?.code,
            discountAmount = order.prices?.discount?.value?.let { -it } ?: 0.0f,
            couponDiscountValue = order.additionalCoupons?.firstOrNull()?.code,
            paymentMethodName = order.paymentMethod?.title,
            paymentMethod = order.paymentMethod?.code,
            userType = "User",
            eventAction = "order_cancelled",
            eventType = "commerce",
            transactionId = order.number,
        )
    )
}
