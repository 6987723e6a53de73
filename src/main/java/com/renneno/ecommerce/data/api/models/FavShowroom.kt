/*
 * Holds the fields of a showroom record: address, contact details, coordinates and several flags.
 * Every property is nullable and defaults to null, so any subset of keys, including an empty
 * object, still yields an instance. description is typed Any?, so its shape is whatever the JSON
 * holds. Coordinates are kept as strings rather than numbers.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FavShowroom(
    @Json(name = "id") val id: Int? = null,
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
    @Json(name = "active") val active: Boolean? = null,
    @Json(name = "personal_collection_enabled") val personalCollectionEnabled: Boolean? = null,
    @Json(name = "wms_id") val wmsId: String? = null,
    @Json(name = "short_code") val shortCode: String? = null,
    @Json(name = "favourite") val favourite: Boolean? = null,
) : Serializable
