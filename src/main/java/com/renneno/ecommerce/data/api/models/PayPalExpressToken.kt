/*
 * Holds a required token and a nullable paypal_urls, whose nested object maps to
 * PayPalExpressResponseUrls; also Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PayPalExpressToken(

    @Json(name = "token")
    val token: String,

    @Json(name = "paypal_urls")
    val paypalUrls: PayPalExpressResponseUrls?

) : Serializable
