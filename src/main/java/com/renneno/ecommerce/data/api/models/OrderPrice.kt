/*
 * Holds an order's price breakdown as Price values read from snake_case JSON keys; grand_total has
 * no default and must always be supplied, while the other six fields default to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderPrice(
    @Json(name = "discount_description") val discountDescription: String? = null,
    @Json(name = "subtotal_including_tax") val subtotalIncludingTax: Price? = null,
    @Json(name = "grand_total") val grandTotal: Price,
    @Json(name = "tax_amount") val taxAmount: Price? = null,
    @Json(name = "discount_amount") val discountAmount: Price? = null,
    @Json(name = "shipping_amount") val shippingAmount: Price? = null,
    @Json(name = "shipping_incl_tax") val shippingInclTax: Price? = null
) : Serializable
