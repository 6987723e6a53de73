package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Which page of a product's reviews an answer holds, and how many pages there are.
 */
@JsonClass(generateAdapter = true)
data class ReviewResultPageInfo(
    @Json(name = "total_pages") val totalPages: Int,
    @Json(name = "page_size") val pageSize: Int,
    @Json(name = "current_page") val currentPage: Int,
) : Serializable
