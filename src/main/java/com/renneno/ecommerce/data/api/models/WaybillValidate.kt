/*
 * Carries a nullable validation flag defaulting to false; also Java Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class WaybillValidate(
  @Json(name = "isValid") val isValid: Boolean? = false
) : Serializable
