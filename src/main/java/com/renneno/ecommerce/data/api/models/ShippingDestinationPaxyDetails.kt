/*
 * Holds the optional name inside a destination's details object; it is null when the JSON key is
 * absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShippingDestinationPaxyDetails(
        @Json(name = "name") val name: String? = null
) : Serializable
