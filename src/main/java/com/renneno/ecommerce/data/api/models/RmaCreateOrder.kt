/*
 * Order payload with required order_id, store_id and items, and a type that falls back to
 * "regular" when the JSON omits it.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaCreateOrder(

    @Json(name = "order_id")
    val orderId: String,

    @Json(name = "store_id")
    val storeId: Int,

    @Json(name = "type")
    val type: String = "regular",

    @Json(name = "items")
    val items: List<RmaCreateItem>
)
