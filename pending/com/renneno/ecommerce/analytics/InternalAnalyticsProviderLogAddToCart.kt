/*
 * Builds one add_to_cart analytics event for a product and chosen variant on top of
 * analyticsEventData(), holding a single AnalyticsEventObject entry, and sends it.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.AnalyticsEventObject
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import timber.log.Timber

internal suspend fun InternalAnalyticsProvider.logAddToCart(
    product: Product,
    variant: ProductVariant
) {
    // The lower of the current and the regular price is reported
    val value = minOf(
        product.price?.current?.price?.value ?: 0f,
        product.price?.regular?.price?.value ?: 0f
    )
    // Picks the first recorded wear-fit event for the same product id. Its label becomes
    // onlineStore; if there is none, onlineStore stays null.
    val wearFitEvent = wearFitEvents.value.find { it.productId == product.id }
    val data = analyticsEventData().copy(
        product = listOf(
            AnalyticsEventObject(
                id = product.sku,
                parentId = variant.product?.id ?: product.id,
                name = variant.attributes.find { it.name == "size" }?.value,
                itemQuantity = 1,
                null,
                null,
                null,
                value = value,
                currency = product.price?.regular?.price?.currency,
                null,
                null,
                onlineStore = wearFitEvent?.eventLabel
            )
        ),
        eventName = "add_to_cart",
        eventCategory = "commerce",
        userType = "User",
    )
    // If sending throws, the error is logged through Timber and never reaches the caller.
    runCatching { sendEvent(data) }.onFailure(Timber::e)
}
