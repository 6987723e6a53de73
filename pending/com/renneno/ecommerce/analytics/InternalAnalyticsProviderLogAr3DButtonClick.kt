/*
 * Reports a 3D/AR button click for a product. After the send succeeds, it also records a
 * timestamped WearFitEvent with the same label, which logAddToCart later looks up by product id.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.models.WearFitEvent
import java.time.Instant
import timber.log.Timber

internal suspend fun InternalAnalyticsProvider.logAr3DButtonClick(product: Product, eventLabel: String) {
    val data = analyticsEventData().copy(
        skuId = product.sku,
        productId = product.id,
        eventName = "button_click",
        eventCategory = eventLabel,
        userType = "User",
    )
    val event = WearFitEvent(
        productId = product.id,
        eventTimeMillis = Instant.now().toEpochMilli(),
        eventLabel = eventLabel
    )
    // If sendEvent throws, the event is never added to wearFitEvents and the error is only logged.
    runCatching {
        sendEvent(data)
        wearFitEvents.add(event)
    }.onFailure(Timber::e)
}
