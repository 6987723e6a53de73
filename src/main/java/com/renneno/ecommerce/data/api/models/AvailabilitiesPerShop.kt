/*
 * Availability of one product at one store, with an optional variant. storeNumber and availability
 * are required, and variant defaults to null when absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AvailabilitiesPerShop(
    @Json(name = "storeNumber")
    val storeNumber: String,
    @Json(name = "variant")
    val variant: ProductVariant? = null,
    @Json(name = "availability")
    val availability: String
) : Serializable
