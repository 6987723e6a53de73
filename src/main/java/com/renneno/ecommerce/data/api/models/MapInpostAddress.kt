/*
 * Holds an address as six optional strings, each mapped by @Json to a snake_case key, so any
 * subset, even none, makes a valid instance; Java serialization can store instances.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MapInpostAddress(
    @Json(name = "city")
    val city: String?,
    @Json(name = "province")
    val province: String?,
    @Json(name = "post_code")
    val postCode: String?,
    @Json(name = "street")
    val street: String?,
    @Json(name = "building_number")
    val buildingNumber: String?,
    @Json(name = "flat_number")
    val flatNumber: String?
) : Serializable
