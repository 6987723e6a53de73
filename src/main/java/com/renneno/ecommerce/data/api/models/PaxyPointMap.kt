/*
 * Holds six required strings, each bound to the JSON key in its annotation (camel-case postCode
 * here), and an optional kind that defaults to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaxyPointMap(
    @Json(name = "name")
    val name: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "city")
    val city: String,
    @Json(name = "address")
    val address: String,
    @Json(name = "postCode")
    val postCode: String,
    @Json(name = "country")
    val country: String,
    @Json(name = "kind")
    val kind: String? = null,
)
