/*
 * Lists the call-to-action kinds a cart frame may carry; each JSON name matches its constant name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CartFrameCtaType {
    @Json(name = "OPEN_URL")
    OPEN_URL,
    @Json(name = "COPY_CODE")
    COPY_CODE,
    @Json(name = "ADD_TO_CART")
    ADD_TO_CART;
}
