package com.renneno.ecommerce.data.api.models

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only name and location are required; every other field may be absent or null and stays null.
 */
@JsonClass(generateAdapter = true)
data class MapInpostPoint(

    @Json(name = "name")
    val name: String,

    @Json(name = "location")
    val location: MapInpostLocation,

    @Json(name = "location_date")
    val locationDate: String?,

    @Json(name = "location_description")
    val locationDescription: String?,

    @Json(name = "opening_hours")
    val openingHours: String?,

    @Json(name = "address")
    val address: Any?,

    @Json(name = "address_details")
    val addressDetails: MapInpostAddress?,

    @Json(name = "functions")
    val functions: Any?,

    ) : Serializable
