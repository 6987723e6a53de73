/*
 * A pair of required URL strings read from the JSON keys start and edit; also Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PayPalExpressResponseUrls(
    @Json(name = "start")
    val start: String,
    @Json(name = "edit")
    val edit: String
) : Serializable
