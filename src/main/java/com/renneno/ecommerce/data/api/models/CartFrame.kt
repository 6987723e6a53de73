/*
 * Describes one cart frame read from JSON: id, product SKU, HTML text, nested product and call to
 * action, each optional and null by default.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartFrame(
    @Json(name = "id") val id: String? = null,
    @Json(name = "product_sku") val productSku: String? = null,
    @Json(name = "text_html") val textHtml: String? = null,
    @Json(name = "product") val product: CartFrameProduct? = null,
    @Json(name = "cta") val cta: CartFrameCta? = null,
)
