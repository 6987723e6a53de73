/*
 * Describes one DHL pickup point as the API returns it: address parts, coordinates, opening hours
 * per weekday and record timestamps. Moshi maps each snake_case JSON key to a camelCase property
 * through its @Json name. Every property is nullable, so a key that is absent or null decodes to
 * null instead of failing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Opening hours arrive as a separate open and close string for each weekday, and latitude and
 * longitude are held as strings, not numbers. apartmentNumber and pointType are typed Any?, so
 * what they hold after decoding depends on the JSON value: a string, number, boolean, list or map.
 */
@JsonClass(generateAdapter = true)
public final data class DhlPoint(
    @Json(name = "address")
    val address: String?,
    @Json(name = "apartment_number")
    val apartmentNumber: Any?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "country")
    val country: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "external_id")
    val externalId: Int?,
    @Json(name = "fri_close")
    val friClose: String?,
    @Json(name = "fri_open")
    val friOpen: String?,
    @Json(name = "house_number")
    val houseNumber: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "is_cod")
    val isCod: String?,
    @Json(name = "latitude")
    val latitude: String?,
    @Json(name = "longitude")
    val longitude: String?,
    @Json(name = "mon_close")
    val monClose: String?,
    @Json(name = "mon_open")
    val monOpen: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "point_type")
    val pointType: Any?,
    @Json(name = "postcode")
    val postcode: String?,
    @Json(name = "sap")
    val sap: String?,
    @Json(name = "sat_close")
    val satClose: String?,
    @Json(name = "sat_open")
    val satOpen: String?,
    @Json(name = "street")
    val street: String?,
    @Json(name = "sun_close")
    val sunClose: String?,
    @Json(name = "sun_open")
    val sunOpen: String?,
    @Json(name = "thu_close")
    val thuClose: String?,
    @Json(name = "thu_open")
    val thuOpen: String?,
    @Json(name = "tue_close")
    val tueClose: String?,
    @Json(name = "tue_open")
    val tueOpen: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "wed_close")
    val wedClose: String?,
    @Json(name = "wed_open")
    val wedOpen: String?,
    @Json(name = "work_in_holiday")
    val workInHoliday: String?
)
