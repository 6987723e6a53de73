/*
 * Describes one question-and-answer entry read from JSON, including its creation and update times
 * as LocalDateTime values.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class Faq(
    @Json(name = "id") val id: Int,
    @Json(name = "question") val question: String,
    @Json(name = "answer") val answer: String,
    @Json(name = "language") val language: String,
    @Json(name = "position") val position: Int,
    @Json(name = "ancestry") val ancestry: String,
    @Json(name = "created_at") val createdAt: LocalDateTime,
    @Json(name = "updated_at") val updatedAt: LocalDateTime,
    @Transient val isHtml: Boolean = false
) : Serializable
