/*
 * Holds one store's details as decoded from JSON by a Moshi-generated adapter; all sixteen
 * properties are nullable strings, so values such as latitude and active stay unparsed text.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every parameter defaults to null, so an empty JSON object builds a store with all fields null;
 * Serializable lets instances go through Java serialization.
 */
@JsonClass(generateAdapter = true)
data class RmaRennenoStore(
    @Json(name = "active")
    val active: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "country_id")
    val countryId: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "latitude")
    val latitude: String? = null,
    @Json(name = "longitude")
    val longitude: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "personal_collection_enabled")
    val personalCollectionEnabled: String? = null,
    @Json(name = "postcode")
    val postcode: String? = null,
    @Json(name = "short_code")
    val shortCode: String? = null,
    @Json(name = "telephone")
    val telephone: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "wms_id")
    val wmsId: String? = null
) : Serializable
