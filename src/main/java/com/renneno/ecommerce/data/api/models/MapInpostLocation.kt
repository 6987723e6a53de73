/*
 * Holds a map point's latitude and longitude as floats, under the same JSON key names.
 */
package com.renneno.ecommerce.data.api.models

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapInpostLocation(

    @Json(name = "latitude")
    val latitude: Float,

    @Json(name = "longitude")
    val longitude: Float,

    ) : Serializable
