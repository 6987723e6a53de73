/*
 * Holds one payment agreement's name, label, required flag and HTML description. All four JSON
 * keys must be present and non-null to parse.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentAgreement(
    @Json(name = "name") val name: String,
    @Json(name = "label") val label: String,
    @Json(name = "required") val required: Boolean,
    @Json(name = "description_html") val descriptionHtml: String
) : Serializable
