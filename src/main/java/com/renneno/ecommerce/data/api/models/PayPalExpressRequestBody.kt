/*
 * Holds two required URL strings, returnUrl and cancelUrl, under the same JSON keys, and
 * implements Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PayPalExpressRequestBody(
    @Json(name = "returnUrl")
    val returnUrl: String,
    @Json(name = "cancelUrl")
    val cancelUrl: String
): Serializable
