/*
 * Holds one store's stock result: a required storeNumber, plus an optional product list and
 * optional store details that are null when absent from the JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreAvailability(
    @Json(name = "storeNumber")
    val storeNumber: String,
    @Json(name = "products")
    val products: List<InStoreAvailabilityProduct>? = null,
    @Json(name = "storeDetails")
    val storeDetails: InStoreAvailabilityStoreDetails? = null
)
