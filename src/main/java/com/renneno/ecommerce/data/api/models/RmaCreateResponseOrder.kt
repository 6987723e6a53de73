/*
 * Holds one order entry of the create response (its items, order number and type), each left null
 * when its JSON key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RmaCreateResponseOrder(
    @Json(name = "items") val items: List<RmaCreateResponseOrderItem>? = null,
    @Json(name = "order_number") val orderNumber: String? = null,
    @Json(name = "type") val type: String? = null,
) : Serializable
