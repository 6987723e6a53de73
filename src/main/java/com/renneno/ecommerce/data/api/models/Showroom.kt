/*
 * One showroom's details and integer stock count, read from JSON where the id arrives as "wms_id";
 * only telephone may be null, and the class is Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Showroom(
    @Json(name = "availability") val availability: String,
    @Json(name = "telephone") val telephone: String?,
    @Json(name = "city") val city: String,
    @Json(name = "name") val name: String,
    @Json(name = "address") val address: String,
    @Json(name = "stock") val stock: Int,
    @Json(name = "wms_id") val id: String
) : Serializable
