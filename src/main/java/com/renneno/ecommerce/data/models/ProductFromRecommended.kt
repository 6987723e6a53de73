/*
 * Holds a recommended product's optional id and the Long time it was added, mapped to JSON and
 * Serializable.
 */
package com.renneno.ecommerce.data.models

import java.io.Serializable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductFromRecommended(
    @Json(name = "productId") val productId: Int?,
    @Json(name = "timeAdded") val timeAdded: Long
) : Serializable
