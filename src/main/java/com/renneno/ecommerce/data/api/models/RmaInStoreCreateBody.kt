/*
 * Request body pairing an order number and a store with the list of items to return; all three
 * fields are required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaInStoreCreateBody(
    @Json(name = "orderNumber") val orderNumber: String,
    @Json(name = "store") val store: String,
    @Json(name = "items") val items: List<RmaInStoreCreateItem>,
)
