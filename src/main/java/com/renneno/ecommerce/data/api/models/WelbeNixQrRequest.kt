/*
 * Serializable request body carrying a subscriberId and an optional machineId that defaults to
 * null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * machineId is sent under idLokalu, the same key WelbeNixAddress uses for its id.
 */
@JsonClass(generateAdapter = true)
data class WelbeNixQrRequest(
    @Json(name = "subscriberId")
    val subscriberId: String,
    @Json(name = "idLokalu")
    val machineId: Int? = null,
): Serializable
