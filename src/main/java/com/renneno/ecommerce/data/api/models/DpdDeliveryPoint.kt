/*
 * Holds one delivery point as read from JSON. The @Json names map snake_case keys such as
 * "point_type" to the properties.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable and defaults to null, so any key may be absent or null. The
 * coordinates stay strings, and only externalId is numeric.
 */
@JsonClass(generateAdapter = true)
data class DpdDeliveryPoint(
    @Json(name = "name") val name: String? = null,
    @Json(name = "point_type") val pointType: String? = null,
    @Json(name = "sap") val sap: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "postcode") val postcode: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "external_id") val externalId: Int? = null,
)
