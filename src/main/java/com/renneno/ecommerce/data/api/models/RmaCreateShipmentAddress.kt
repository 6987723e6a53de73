/*
 * Holds a shipment address for Moshi. email and telephone may be null, but the eight other fields
 * are non-null strings, so reading fails when any of those eight is missing or null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaCreateShipmentAddress(
    @Json(name = "email") val email: String?,
    @Json(name = "city") val city: String,
    @Json(name = "firstname") val firstname: String,
    @Json(name = "lastname") val lastname: String,
    @Json(name = "postcode") val postcode: String,
    @Json(name = "region") val region: String,
    @Json(name = "street") val street: String,
    @Json(name = "building") val building: String,
    @Json(name = "local") val local: String,
    @Json(name = "telephone") val telephone: String?,
)
