/*
 * Holds extra payment details from the API, such as payment links, channels, agreements and
 * display text, and can go through Java serialization.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so any subset of keys, including an empty
 * object, yields an instance.
 */
@JsonClass(generateAdapter = true)
data class PaymentAdditionalData(
    @Json(name = "transferKey") val transferKey: String? = null,
    @Json(name = "payByLinks") val payByLinks: List<PaymentLink>? = null,
    @Json(name = "logoUrl") val logoUrl: String? = null,
    @Json(name = "channels") val channels: List<PaymentChannel>? = null,
    @Json(name = "agreements") val agreements: List<PaymentAgreement>? = null,
    @Json(name = "logoSrc") val logoSrc: String? = null,
    @Json(name = "agreementsText") val agreementsText: List<String>? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "descriptionUrl") val descriptionUrl: String? = null,
    @Json(name = "name") val name: String? = null
) : Serializable
