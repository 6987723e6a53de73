/*
 * Describes one analytics event item as JSON, and @Json annotations map its snake_case keys onto
 * camelCase properties. Only id and count are non-nullable, so decoding a JSON object that lacks
 * either or holds null for it fails. Name, size, price and currency are nullable but have no
 * default, so code that constructs this class must pass them, while all other fields default to
 * null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsEventObject(
    @Json(name = "name") val name: String?,
    @Json(name = "id") val id: String,
    @Json(name = "size") val size: String?,
    @Json(name = "count") val count: Int,
    @Json(name = "order_id") val orderId: String? = null,
    @Json(name = "delivery_delayed") val deliveryDelayed: Boolean? = null,
    @Json(name = "shipping_method_code") val shippingMethodCode: String? = null,
    @Json(name = "price") val price: Float?,
    @Json(name = "price_netto") val priceNetto: Float? = null,
    @Json(name = "currency") val currency: String?,
    @Json(name = "stock_available_qty") val stockAvailableQty: Int? = null,
    @Json(name = "low_stock") val lowStock: Boolean? = null,
    @Json(name = "wearfit_kind") val wearFitKind: String? = null,
    @Json(name = "recommendation_origin") val recommendationOrigin: String? = null,
    @Json(name = "product_bundle_id") val productBundleId: String? = null,
    @Json(name = "product_bundle_type") val productBundleType: String? = null,
    @Json(name = "placement_name") val placementName: String? = null,
    @Json(name = "placement_type") val placementType: String? = null,
)
