/*
 * Reports a cancelled order to the internal analytics provider as a commerce event, turning each
 * order line into an AnalyticsEventObject and copying totals, coupons and payment details onto the
 * base event data.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.AnalyticsEventObject
import com.renneno.ecommerce.data.api.models.Order

internal suspend fun Analytics.logCancelOrder(
    order: Order?,
) {
    // A null order logs nothing.
    if (order == null) return
    // The discount amount's sign is flipped, so -5.0 is sent as 5.0 and a missing amount as 0f;
    // only the first coupon and the first cashback coupon are reported.
    internalAnalyticsProvider.logEvent(
        internalAnalyticsProvider.createBaseEventData().copy(
            objects = order.items.orEmpty().map { data ->
                AnalyticsEventObject(
                    data.product?.name,
                    data.product?.sku.orEmpty(),
                    data.options?.firstOrNull()?.value,
                    data.quantity,
                    order.incrementId,
                    null,
                    order.shippingMethod?.title,
                    data.priceInclTax?.value ?: 0f,
                    data.priceExclTax?.value,
                    data.priceInclTax?.currency,
                    null,
                    null,
                    null,
                )
            },
            currency = order.prices?.subtotalIncludingTax?.currency,
            totalPrice = order.prices?.grandTotal?.value ?: 0f,
            totalPriceNetto = order.prices?.subtotalIncludingTax?.value,
            voucherCode = order.appliedCoupons?.firstOrNull()?.code,
            discountValueNetto = order.prices?.discountAmount?.value?.let { -it } ?: 0.0f,
            cashbackCode = order.appliedCashbackCoupons?.firstOrNull()?.code,
            paymentProvider = order.paymentMethod?.title,
            paymentType = order.paymentMethod?.code,
            category = "User",
            action = "order_cancelled",
            type = "commerce",
            orderId = order.incrementId,
        )
    )
}
