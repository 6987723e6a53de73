/*
 * Status label with a required name; color defaults to null, while colorHex has no default and
 * must be passed.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaStatusInfo(
    @Json(name = "color") val color: String? = null,
    @Json(name = "name") val name: String,
    @Json(name = "color_hex") val colorHex: String?,
) : Serializable
