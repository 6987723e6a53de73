/*
 * Holds a JSON response of five required, non-null fields, where id is read from the "_id" key and
 * createdAt is parsed as a ZonedDateTime.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class RmaInStoreCreateResponse(
    @Json(name = "_id") val id: String,
    @Json(name = "store") val store: String,
    @Json(name = "orderNumber") val orderNumber: String,
    @Json(name = "state") val state: String,
    @Json(name = "createdAt") val createdAt: ZonedDateTime,
)
