/*
 * Records an add-to-cart of a selected variant in internal analytics. When frameType is in the
 * provider's frameTypes, the product id and frame type are appended to the locally saved
 * recommendation products. Then a commerce event is logged with the variant's sku, size label,
 * price, currency and any saved wear-fit kind for the product's sku.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.AnalyticsEventObject
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import com.renneno.ecommerce.data.models.RecommendationProduct

internal suspend fun Analytics.logAddToCartInternal(
    product: Product,
    selectedVariant: ProductVariant?,
    frameType: QuarticonFrameType?
) {
    with(internalAnalyticsProvider) {
        // nothing is tracked without a selected variant
        if (selectedVariant == null) return
        // RecommendationProducts
        if (frameTypes.contains(frameType)) {
            // Both id and frameType must be non-null; the saved list is read, extended by one
            // entry and written back.
            product.id?.let { id ->
                frameType?.let { frameType ->
                    val recommendationProducts =
                        internalAnalyticsLocal.getRecommendationProducts() + RecommendationProduct(
                            id,
                            frameType
                        )
                    internalAnalyticsLocal.saveRecommendationProducts(recommendationProducts)
                }
            }
        }
        // WearFitEvent
        val minimalPrice = product.price?.minimalPrice?.amount?.value ?: product.price?.regularPrice?.amount?.value ?: 0f
        val regularPrice = product.price?.regularPrice?.amount?.value ?: minimalPrice
        // Takes the lower of minimal and regular price; a missing price takes the other one and
        // counts as 0 only when both are missing.
        val price = listOf(minimalPrice, regularPrice).min()
        val currency = product.price?.regularPrice?.amount?.currency
        // Size is the label of the first attribute coded size, or null when there is none.
        val size = selectedVariant.attributes?.firstOrNull { it.code == "size" }?.label
        // Only the first saved wear-fit event whose sku matches the product's sku is used; without
        // one, wearFitKind is null.
        val wearFitEvent = internalAnalyticsLocal.getWearFitEvents().firstOrNull {
            it.sku == product.sku
        }
        // The id prefers the variant product's sku over the parent sku, and count is always 1.
        logEvent(
            createBaseEventData().copy(
                objects = listOf(
                    AnalyticsEventObject(
                        name = product.name,
                        id = selectedVariant.product?.sku ?: product.sku,
                        size = size,
                        count = 1,
                        null,
                        null,
                        null,
                        price = price,
                        null,
                        currency,
                        null,
                        null,
                        wearFitKind = wearFitEvent?.wearFitKind
                    )
                ),
                type = "User",
                action = "add_to_cart",
                category = "commerce"
            )
        )
    }
}
