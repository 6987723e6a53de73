/*
 * Pairs an optional key string with an optional value string, both defaulting to null and
 * Java-serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentAdditionalInfo(
    @Json(name = "key") val key: String? = null,
    @Json(name = "value") val value: String? = null
) : Serializable
