/*
 * Holds a required logo and name, plus a price and a free flag that may each be null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shipment(
    @Json(name = "logo") val logo: ImageUrl,
    @Json(name = "name") val name: String,
    @Json(name = "price") val price: String?,
    @Json(name = "is_free") val isFree: Boolean?
)
