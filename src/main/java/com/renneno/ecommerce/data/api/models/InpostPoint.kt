/*
 * Holds one point read from JSON: a required name, optional address parts, coordinates kept as
 * strings, and a description. The @Json annotations map the snake_case keys, and Java
 * serialization can store instances.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InpostPoint(
    @Json(name = "name")
    val name: String,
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
    val flatNumber: String?,
    @Json(name = "lat")
    val lat: String?,
    @Json(name = "lng")
    val lng: String?,
    @Json(name = "description")
    val description: String?
) : Serializable
