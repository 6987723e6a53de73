/*
 * Pairs a cart frame with an outer id; both parts are optional and default to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartFrameWithId(
    @Json(name = "id") val id: String? = null,
    @Json(name = "cart_frame") val cartFrame: CartFrame? = null,
)
