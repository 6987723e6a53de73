/*
 * Describes one shipping option: four price figures, an availability flag, carrier and method
 * codes, a title, a logo and an error message, all nullable. No parameter has a default, so each
 * one must be passed when it is constructed in Kotlin. Java serialization of an instance also
 * serializes the Price objects it holds.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShippingMethod(
        @Json(name = "amount") val amount: Price?,
        @Json(name = "base_amount") val baseAmount: Price?,
        @Json(name = "price_excl_tax") val priceExclTax: Price?,
        @Json(name = "price_incl_tax") val priceInclTax: Price?,
        @Json(name = "available") val available: Boolean?,
        @Json(name = "carrier_code") val carrierCode: String?,
        @Json(name = "logo") val logo: String?,
        @Json(name = "error_message") val errorMessage: String?,
        @Json(name = "method_code") val methodCode: String?,
        @Json(name = "method_title") val methodTitle: String?
) : Serializable
