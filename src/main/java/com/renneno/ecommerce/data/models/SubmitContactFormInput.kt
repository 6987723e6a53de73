/*
 * Carries contact form input for JSON through a generated Moshi adapter; each @Json name equals
 * its property name, and only orderNumber and phoneNumber may be null.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitContactFormInput(
    @Json(name = "email")
    val email: String,
    @Json(name = "subject")
    val subject: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "orderNumber")
    val orderNumber: String?,
    @Json(name = "phoneNumber")
    val phoneNumber: String?,
    @Json(name = "attachments")
    val attachments: List<AttachmentInput>,
)
