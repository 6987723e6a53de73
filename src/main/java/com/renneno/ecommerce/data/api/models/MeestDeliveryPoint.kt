/*
 * Holds one delivery point record as decoded from JSON: a point type, address parts, name, opening
 * hours and coordinates, all optional.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter = true, Moshi finds MeestDeliveryPointJsonAdapter by name; every property
 * defaults to null, so objects lacking any key still build, and Serializable lets instances pass
 * through Java serialization.
 */
@JsonClass(generateAdapter = true)
data class MeestDeliveryPoint(
    @Json(name = "sap") val sap: String? = null,
    @Json(name = "point_type") val pointType: MeestPointType? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "house_number") val houseNumber: String? = null,
    @Json(name = "district") val district: String? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "is_cod") val isCod: Boolean? = null,
    @Json(name = "postcode") val postcode: String? = null,
    @Json(name = "open_hours") val openHours: String? = null,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
) : Serializable
