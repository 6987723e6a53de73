/*
 * Records an sku, a Long last3dArViewedAt value and a kind string, each with its own JSON name.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WearFitEvent(
    @Json(name = "sku") val sku: String,
    @Json(name = "last_3d_ar_viewed_at") val last3dArViewedAt: Long,
    @Json(name = "wearfit_kind") val wearFitKind: String
)
