/*
 * Holds one integer total quantity, read from the total_quantity JSON key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Quantity(
    @Json(name = "total_quantity")
    val totalQuantity: Int,
)
