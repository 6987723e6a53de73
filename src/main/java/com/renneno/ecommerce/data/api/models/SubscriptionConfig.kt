/*
 * Describes one subscription pricing configuration: cost and currency as strings, a language, a
 * SKU, a validity window and an active flag.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Every property defaults to null, so an object that lacks any key still deserializes.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionConfig(
    @Json(name = "cost") val cost: String? = null,
    @Json(name = "currency") val currency: String? = null,
    @Json(name = "lang") val lang: String? = null,
    @Json(name = "sku") val sku: String? = null,
    @Json(name = "appliesFrom") val appliesFrom: LocalDateTime? = null,
    @Json(name = "appliesTo") val appliesTo: LocalDateTime? = null,
    @Json(name = "isActive") val isActive: Boolean? = null,
)
