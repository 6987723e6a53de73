/*
 * Maps one JSON object onto thirteen nullable fields, each bound to a snake_case key through
 * @Json. Implementing java.io.Serializable lets instances go through Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable and has no default, so a missing key or a JSON null leaves that field
 * null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class MeestPoint(
    @Json(name = "sap")
    val sap: String?,
    @Json(name = "point_type")
    val pointType: String?,
    @Json(name = "country")
    val country: String?,
    @Json(name = "street")
    val street: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "city")
    val city: String?,
    @Json(name = "house_number")
    val houseNumber: String?,
    @Json(name = "district")
    val district: String?,
    @Json(name = "region")
    val region: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "is_cod")
    val isCod: Boolean?,
    @Json(name = "postcode")
    val postcode: String?,
    @Json(name = "open_hours")
    val openHours: String?
) : Serializable
