package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "renneno_stores" list is required; an empty array is allowed.
 */
@JsonClass(generateAdapter = true)
data class DeliveryPointsRenneNoStoreResponse(
    @Json(name = "renneno_stores") val renneNoStores: List<RenneNoStore>,
)
