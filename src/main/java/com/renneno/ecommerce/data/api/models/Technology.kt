/*
 * A Serializable model of a technology with three required strings: pictogram, label and
 * description.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Technology(
    @Json(name = "pictogram")
    val pictogram: String,
    @Json(name = "label")
    val label: String,
    @Json(name = "description")
    val description: String
) : Serializable
