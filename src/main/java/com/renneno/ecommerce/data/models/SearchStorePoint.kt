/*
 * Holds one store point returned by a search. Each property is bound by its Json annotation to a
 * snake_case JSON key, and Moshi generates the adapter because generateAdapter is true.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property except description is non-nullable, so the generated adapter fails on a missing
 * or null key for any of them. description is typed Any? and accepts null or any JSON value.
 * latitude and longitude are kept as strings.
 */
@JsonClass(generateAdapter = true)
data class SearchStorePoint(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "postcode")
    val postcode: String,
    @Json(name = "country_id")
    val countryId: Int,
    @Json(name = "city")
    val city: String,
    @Json(name = "street")
    val street: String,
    @Json(name = "address")
    val address: String,
    @Json(name = "telephone")
    val telephone: String,
    @Json(name = "email")
    val email: String,
    @Json(name = "description")
    val description: Any?,
    @Json(name = "latitude")
    val latitude: String,
    @Json(name = "longitude")
    val longitude: String,
    @Json(name = "store_type")
    val storeType: Int,
    @Json(name = "active")
    val active: Boolean,
    @Json(name = "personal_collection_enabled")
    val personalCollectionEnabled: Boolean,
    @Json(name = "wms_id")
    val wmsId: String,
    @Json(name = "short_code")
    val shortCode: String,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "updated_at")
    val updatedAt: String,
    @Json(name = "distance")
    val distance: Double,
    @Json(name = "bearing")
    val bearing: Int
)
