/*
 * Holds four required, non-null values that Moshi reads from the snake_case keys named in each
 * @Json annotation; @JsonClass requests an adapter for this class.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyPostResponse(
    @Json(name = "all_answers_correct") val allAnswersCorrect: Boolean,
    @Json(name = "id") val id: Int,
    @Json(name = "survey_id") val surveyId: Int,
    @Json(name = "user_id") val userId: Int
)
