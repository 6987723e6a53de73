/*
 * Holds one showroom as read from and written to JSON, with each property bound to its snake_case
 * key so that CartShowroomJsonAdapter can build and write it.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Only telephone, email and description may be null or absent; every other key must be present
 * with a string value.
 */
@JsonClass(generateAdapter = true)
data class CartShowroom(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "country_id") val countryId: String,
    @Json(name = "city") val city: String,
    @Json(name = "postcode") val postcode: String,
    @Json(name = "address") val address: String,
    @Json(name = "telephone") val telephone: String?,
    @Json(name = "email") val email: String?,
    @Json(name = "description") val description: Any?,
    @Json(name = "latitude") val latitude: String,
    @Json(name = "longitude") val longitude: String,
    @Json(name = "type") val type: String,
    @Json(name = "wms_id") val wmsId: String,
    @Json(name = "short_code") val shortCode: String
) : Serializable
