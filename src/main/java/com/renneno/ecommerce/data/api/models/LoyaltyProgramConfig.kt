/*
 * Holds the loyalty program's validity window and activation flags; every property is nullable and
 * defaults to null, so each may be absent from JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LoyaltyProgramConfig(
    @Json(name = "appliesFrom") val appliesFrom: ZonedDateTime? = null,
    @Json(name = "appliesTo") val appliesTo: ZonedDateTime? = null,
    @Json(name = "isActive") val isActive: Boolean? = null,
    @Json(name = "isB2bActive") val isB2bActive: Boolean? = null,
) : Serializable
