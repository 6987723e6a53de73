/*
 * Models one cart line item as Moshi maps it to and from JSON. Each property is bound to a
 * snake_case key. Properties without a default are required; the others default to null, except
 * personalized, which defaults to false. Implementing Serializable lets an instance go where Java
 * serialization is expected.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's code generation pairs this class with CartProductJsonAdapter, which fails when id, uid,
 * deferred, quantity, product, qty or is_delay is absent or null.
 */
@JsonClass(generateAdapter = true)
data class CartProduct(
    @Json(name = "id") val id: Int,
    @Json(name = "uid") val uid: String,
    @Json(name = "deferred") val deferred: Boolean,
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "configurable_options") val configurableOptions: List<ProductOption>? = null,
    @Json(name = "price_excl_tax") val priceExclTax: Price? = null,
    @Json(name = "price_incl_tax") val priceInclTax: Price? = null,
    @Json(name = "total_price_excl_tax") val totalPriceExclTax: Price? = null,
    @Json(name = "total_price_incl_tax") val totalPriceInclTax: Price? = null,
    @Json(name = "prices") val prices: CartProductPrice? = null,
    @Json(name = "product") val product: Product,
    @Json(name = "qty") val qty: Int,
    @Json(name = "is_delay") val isDelay: Boolean,
    @Json(name = "personalized") val personalized: Boolean = false,
    @Json(name = "last_piece") val lastPiece: CartProductSalableQty? = null,
    @Json(name = "customizable_options") val customizableOptions: List<CartProductPersonalizationOption>? = null,
) : Serializable
