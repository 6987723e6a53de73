/*
 * Wraps an optional Price, read from final_price and defaulting to null; instances are
 * Java-serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OmnibusPrice(
    @Json(name = "final_price") val finalPrice: Price? = null
) : Serializable
