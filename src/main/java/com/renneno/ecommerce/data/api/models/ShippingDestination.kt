/*
 * Describes a shipping destination with a code, an alternate code, a label and optional nested
 * details. Every property defaults to null, so any of its JSON keys may be absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShippingDestination(
        @Json(name = "destination_code") val destinationCode: String? = null,
        @Json(name = "alternative_destination_code") val alternativeDestinationCode: String? = null,
        @Json(name = "destination_label") val destinationLabel: String? = null,
        @Json(name = "paxy_details") val paxyDetails: ShippingDestinationPaxyDetails? = null
) : Serializable
