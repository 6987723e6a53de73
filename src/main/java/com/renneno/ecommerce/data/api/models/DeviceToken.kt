/*
 * Pairs a device token with its platform; in JSON the token travels under the key id.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeviceToken(
    @Json(name = "id") val token: String,
    @Json(name = "platform") val platform: String,
) : Serializable
