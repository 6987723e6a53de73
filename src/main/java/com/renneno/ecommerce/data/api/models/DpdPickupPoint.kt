/*
 * Describes a pickup point read from JSON: Moshi requires city, street, name and sap, while
 * description may be null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DpdPickupPoint(
    @Json(name = "city")
    val city: String,

    @Json(name = "description")
    val description: String?,

    @Json(name = "street")
    val street: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "sap")
    val sap: String
)
