package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * One page of a product's reviews (getReviews).
 */
@JsonClass(generateAdapter = true)
data class ReviewResult(
    @Json(name = "items") val items: List<Review>,
    @Json(name = "page_info") val pageInfo: ReviewResultPageInfo,
) : Serializable
