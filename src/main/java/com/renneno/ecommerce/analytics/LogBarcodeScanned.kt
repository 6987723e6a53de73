/*
 * Reports a barcode scan to internal analytics as a commerce event, turning each scanned product
 * into one event object with count 1, and marks the scan successful only when at least one product
 * was passed in.
 */
package com.renneno.ecommerce.analytics

import com.renneno.ecommerce.data.api.models.AnalyticsEventObject
import com.renneno.ecommerce.data.api.models.Product
import kotlin.math.min

internal class LogBarcodeScanned(
    private val analytics: Analytics,
    private val products: List<Product>,
) {
    suspend operator fun invoke() {
        // Each object's price is the lower of minimal and regular price, with a missing value
        // counted as 0, so an absent minimal price and a regular 12.5 give 0; an empty product
        // list sends null objects rather than an empty list.
        analytics.internalAnalyticsProvider.logEvent(
            analytics.internalAnalyticsProvider.createBaseEventData().copy(
                objects = products.map { product ->
                    AnalyticsEventObject(
                        name = product.name,
                        id = product.sku,
                        size = null,
                        count = 1,
                        price = min(
                            product.price?.minimalPrice?.amount?.value ?: 0f,
                            product.price?.regularPrice?.amount?.value ?: 0f,
                        ),
                        currency = product.price?.regularPrice?.amount?.currency,
                    )
                }.ifEmpty { null },
                source = "User",
                action = "barcode_scan",
                type = "commerce",
                scanSuccess = products.isNotEmpty(),
            ),
        )
    }
}
