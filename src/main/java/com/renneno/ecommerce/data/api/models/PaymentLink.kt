/*
 * Payment link model whose three string properties are required and non-null, with no defaults.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentLink(
    @Json(name = "brandImageUrl")
    val brandImageUrl: String,
    @Json(name = "value")
    val value: String,
    @Json(name = "name")
    val name: String,
) : Serializable
