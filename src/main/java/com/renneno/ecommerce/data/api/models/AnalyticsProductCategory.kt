/*
 * Holds a nullable category code and name under JSON keys code and name, and implements
 * java.io.Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AnalyticsProductCategory(
  @Json(name = "code") val code: String?,
  @Json(name = "name") val name: String?
) : Serializable
