/*
 * A country parsed from JSON, where id is required and name may be null or absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Country(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?
) : Serializable
