package com.renneno.ecommerce.data.api.models

import a50.Json
import a50.JsonClass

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
