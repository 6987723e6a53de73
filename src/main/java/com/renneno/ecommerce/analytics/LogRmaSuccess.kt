/*
 * Reports a completed return request to the internal analytics provider as one commerce event.
 * Order products are paired with the returned items by SKU. Each pair becomes an event object that
 * carries the returned quantity, and the list is attached to a copy of the provider's base event
 * data.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.AnalyticsEventObject
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData

suspend fun Analytics.logRmaSuccess(rmaReturnData: RmaReturnData) {
    val baseData = internalAnalyticsProvider.createBaseEventData()
    // A product is dropped when no item shares its SKU, and every product is dropped when items is
    // null; the count comes from the item, not the order product.
    val items = rmaReturnData.orderProducts.mapNotNull { product ->
        rmaReturnData.items?.find { it.sku == product.sku }?.let { product to it }
    }.map { (orderProduct, item) ->
        AnalyticsEventObject(
            name = orderProduct.name,
            id = orderProduct.sku,
            size = orderProduct.size,
            count = item.quantity,
            orderId = rmaReturnData.orderId,
            shippingMethodCode = rmaReturnData.orderShippingMethodCode,
            price = orderProduct.price?.value,
            priceNetto = orderProduct.priceExclTax?.value,
            currency = orderProduct.price?.currency,
            lowStock = orderProduct.stockStatus == StockStatus.OUT_OF_STOCK,
        )
    }
    // The return type is "store" only when the return is made in a store, and "online" otherwise.
    val shippingMethodType = if (rmaReturnData.isRmaByStore) "store" else "online"
    internalAnalyticsProvider.logEvent(
        baseData.copy(
            objects = items,
            category = "User",
            action = "return",
            type = "commerce",
            orderId = rmaReturnData.orderId,
            returnType = shippingMethodType,
        ),
    )
}
