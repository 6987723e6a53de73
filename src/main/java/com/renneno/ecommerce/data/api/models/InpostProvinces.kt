/*
 * Wraps a required, non-null list of province names read from the JSON key provinces.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class InpostProvinces(
    @Json(name = "provinces")
    val provinces: List<String>
) : Serializable
