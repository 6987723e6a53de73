/*
 * Wraps a map from Int keys to SurveyProgress under the JSON name surveys.
 */
package com.renneno.ecommerce.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSurveys(
    @Json(name = "surveys") val surveys: Map<Int, SurveyProgress>
)
