/*
 * Wraps an optional final price read from the JSON key final_price, which defaults to null when
 * the key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UomPrice(
    @Json(name = "final_price")
    val finalPrice: Price? = null,
) : Serializable
