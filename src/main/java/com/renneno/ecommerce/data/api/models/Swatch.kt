/*
 * Wraps a single JSON value string and supports Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Swatch(
  @Json(name = "value") val value: String,
) : Serializable
