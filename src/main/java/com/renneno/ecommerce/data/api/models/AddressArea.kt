/*
 * Serializable Moshi model of an area with a code, a label and a numeric region id, all three
 * nullable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AddressArea(
    @Json(name = "code") val code: String?,
    @Json(name = "label") val label: String?,
    @Json(name = "region_id") val regionId: Int?,
) : Serializable
