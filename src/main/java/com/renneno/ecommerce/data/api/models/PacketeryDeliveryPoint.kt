/*
 * Holds one delivery point as read from JSON, mapping snake_case keys to properties; every field
 * is a nullable String defaulting to null, so coordinates and opening hours stay unparsed text.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi uses PacketeryDeliveryPointJsonAdapter, which relies on every
 * parameter having a default.
 */
@JsonClass(generateAdapter = true)
data class PacketeryDeliveryPoint(
    @Json(name = "branch_id")
    val branchId: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "street")
    val street: String? = null,
    @Json(name = "country")
    val country: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "latitude")
    val latitude: String? = null,
    @Json(name = "longitude")
    val longitude: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "opening_hours")
    val openingHours: String? = null,
)
