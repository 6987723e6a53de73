/*
 * One possible price: a discount string, the resulting new price and a points count, all required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductPossiblePrice(
    @Json(name = "discount") val discount: String,
    @Json(name = "newPrice") val newPrice: Price,
    @Json(name = "points") val points: Int
) : Serializable
