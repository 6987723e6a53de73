/*
 * Carries the email address of a student application as a required string.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudentApplication(
    @Json(name = "email") val email: String
)
