/*
 * Models a cart frame's call to action: label, action type, target URL and promo code, all
 * nullable and null when absent from JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartFrameCta(
    @Json(name = "label") val label: String? = null,
    @Json(name = "type") val type: CartFrameCtaType? = null,
    @Json(name = "target_url") val targetUrl: String? = null,
    @Json(name = "promo_code") val promoCode: String? = null,
)
