/*
 * Carries one survey answer: an optional answer id, text content and email, each defaulting to
 * null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyPostRequestAnswer(
    @Json(name = "answer_id") val answerId: Int? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "email") val email: String? = null,
)
