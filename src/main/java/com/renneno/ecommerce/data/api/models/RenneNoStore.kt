/*
 * Describes one store as read from JSON. Only id and wms_id are required; every other field may be
 * absent or null, and then defaults to null. Latitude and longitude are kept as strings, and
 * description keeps whatever JSON value arrives. The class is Serializable, so an instance can be
 * passed where Java serialization is used.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RenneNoStore(
    @Json(name = "id") val id: Int,
    @Json(name = "wms_id") val wmsId: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "country_id") val countryId: Int? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "postcode") val postcode: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "telephone") val telephone: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "description") val description: Any? = null,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "store_type") val storeType: Int? = null,
    @Json(name = "short_code") val shortCode: String? = null,
    @Json(name = "favourite") val favourite: Boolean? = null
) : Serializable
