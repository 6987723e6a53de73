/*
 * Holds a cart's price breakdown as Moshi maps it from JSON; each @Json name gives the key, and
 * only the three discount properties are nullable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter = true, Moshi uses the CartPriceJsonAdapter class in this package instead
 * of reflection. Serializing an instance also needs each field's runtime value to be Serializable.
 */
@JsonClass(generateAdapter = true)
class CartPrice(
    @Json(name = "subtotal_including_tax") val subtotalIncludingTax: Price,
    @Json(name = "discount") val discount: CartDiscountSum?,
    @Json(name = "discounts") val discounts: List<CartDiscount>?,
    @Json(name = "negativeDiscounts") val negativeDiscounts: List<CartDiscount>?,
    @Json(name = "grand_total") val grandTotal: Price,
    @Json(name = "subtotal_excluding_tax") val subtotalExcludingTax: Price,
    @Json(name = "subtotal_with_discount_excluding_tax") val subtotalWithDiscountExcludingTax: Price,
    @Json(name = "cash_on_delivery_fee") val cashOnDeliveryFee: Price,
    @Json(name = "applied_taxes") val appliedTaxes: List<CartTax>,
) : Serializable
