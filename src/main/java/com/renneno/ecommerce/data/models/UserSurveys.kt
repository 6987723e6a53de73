package com.renneno.ecommerce.data.models

import a50.Json
import a50.JsonClass

/**
 * Maps a survey id to that survey's saved progress.
 */
@JsonClass(generateAdapter = true)
data class UserSurveys(
    @Json(name = "surveys") val surveys: Map<Int, SurveyProgress>
)
