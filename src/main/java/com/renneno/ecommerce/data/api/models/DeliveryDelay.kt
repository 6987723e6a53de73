/*
 * Delay flag with an optional label and description; label defaults to null, so its key may be
 * absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeliveryDelay(
    @Json(name = "is_delay") val isDelay: Boolean,
    @Json(name = "label") val label: String? = null,
    @Json(name = "description") val description: String?,
) : Serializable
