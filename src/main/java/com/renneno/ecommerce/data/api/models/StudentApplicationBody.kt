/*
 * Wraps a StudentApplication under the JSON key student_application as its single required field.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudentApplicationBody(
    @Json(name = "student_application") val studentApplication: StudentApplication
)
