/*
 * Describes one product's stock at a store; every field is nullable and defaults to null, so any
 * subset of keys parses. The JSON names mix camelCase and snake_case, and stock_status maps to the
 * StockStatus enum.
 */
package com.renneno.ecommerce.data.api.models

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InStoreAvailabilityProduct(
    @Json(name = "productNumber")
    val productNumber: String? = null,
    @Json(name = "size")
    val size: String? = null,
    @Json(name = "color")
    val color: String? = null,
    @Json(name = "quantity")
    val quantity: Int? = null,
    @Json(name = "availabilityReadable")
    val availabilityReadable: String? = null,
    @Json(name = "almost_sold_out")
    val almostSoldOut: Boolean? = null,
    @Json(name = "stock_status")
    val stockStatus: StockStatus? = null
)
