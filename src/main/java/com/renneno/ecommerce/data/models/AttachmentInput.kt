/*
 * JSON model for a file attachment whose name and content are both required strings.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentInput(
    @Json(name = "fileName") val fileName: String,
    @Json(name = "fileContent") val fileContent: String
)
