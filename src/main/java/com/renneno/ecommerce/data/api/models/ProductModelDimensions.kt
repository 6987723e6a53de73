/*
 * Holds a product model's chest, height, size and waist as optional strings. Each defaults to
 * null, so a JSON object may carry any subset of the four keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductModelDimensions(
    @Json(name = "model_chest")
    val modelChest: String? = null,
    @Json(name = "model_height")
    val modelHeight: String? = null,
    @Json(name = "model_size")
    val modelSize: String? = null,
    @Json(name = "model_waist")
    val modelWaist: String? = null
) : Serializable
