/*
 * Contact form payload with four required, non-null fields, serialized to JSON under the same key
 * names and also Java Serializable.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContactForm(
    @Json(name = "email") val email: String,
    @Json(name = "subject") val subject: String,
    @Json(name = "content") val content: String,
    @Json(name = "agreement") val agreement: Boolean
) : Serializable
