/*
 * Bundle and placement details for a product. Every field is an optional string that defaults to
 * null, so an empty JSON object is valid input.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductBundle(
    @Json(name = "product_bundle_id") val productBundleId: String? = null,
    @Json(name = "product_bundle_type") val productBundleType: String? = null,
    @Json(name = "placement_type") val placementType: String? = null,
    @Json(name = "placement_name") val placementName: String? = null,
)
