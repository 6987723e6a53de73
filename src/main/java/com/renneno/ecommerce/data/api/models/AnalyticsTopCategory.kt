/*
 * Immutable record read from keys such as _id and category_path, where all six fields, including
 * the nested ProductCategory, are non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsTopCategory(
  @Json(name = "_id") val id: String,
  @Json(name = "key") val key: String,
  @Json(name = "value") val value: String,
  @Json(name = "category_path") val categoryPath: String,
  @Json(name = "filter_name") val filterName: String,
  @Json(name = "data") val data: ProductCategory
)
