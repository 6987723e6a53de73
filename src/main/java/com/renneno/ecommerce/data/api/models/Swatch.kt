package com.renneno.ecommerce.data.api.models

import a50.Json
import a50.JsonClass
import java.io.Serializable

/**
 * A single required string. Serializable allows passing a Swatch in a Bundle.
 */
@JsonClass(generateAdapter = true)
data class Swatch(
  @Json(name = "value") val value: String,
) : Serializable
