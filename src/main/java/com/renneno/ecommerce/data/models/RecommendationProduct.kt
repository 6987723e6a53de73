/*
 * Maps one recommended product from JSON, turning the snake_case keys product_id, frame_type and
 * bundle into camelCase properties.
 */
package com.renneno.ecommerce.data.models

import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.ProductBundle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * productId has no default, so the generated adapter throws on JSON missing it; frameType and
 * bundle fall back to null.
 */
@JsonClass(generateAdapter = true)
data class RecommendationProduct(
    @Json(name = "product_id") val productId: Int,
    @Json(name = "frame_type") val frameType: QuarticonFrameType? = null,
    @Json(name = "bundle") val bundle: ProductBundle? = null
)
