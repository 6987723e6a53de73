/*
 * Lists the kinds a survey question can have, each mapped to the lowercase name used in JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SurveyQuestionKind {
  @Json(name = "open")
  OPEN,

  @Json(name = "closed")
  CLOSED,

  @Json(name = "image")
  IMAGE,

  @Json(name = "image_with_text")
  IMAGE_WITH_TEXT,
}
