/*
 * Stock availability states; wire names match constant names exactly, in upper case.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StockStatus {
    @Json(name = "IN_STOCK") IN_STOCK,
    @Json(name = "OUT_OF_STOCK") OUT_OF_STOCK,
}
