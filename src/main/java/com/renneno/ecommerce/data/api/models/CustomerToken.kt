/*
 * Wraps one required token string, mapped to the JSON key "token" and usable with
 * java.io.Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class CustomerToken(
    @Json(name = "token")
    public val token: String,
) : Serializable
