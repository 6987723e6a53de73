package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

/**
 * One customer review of a product: its votes (the first one's value is the star rate), text, author and where it
 * came from. Only reviewId is required.
 */
@JsonClass(generateAdapter = true)
data class Review(
    @Json(name = "review_id") val reviewId: Int,
    @Json(name = "nickname") val nickname: String? = null,
    @Json(name = "detail") val detail: String? = null,
    @Json(name = "created_at") val createdAt: LocalDateTime? = null,
    @Json(name = "votes") val votes: List<Vote>? = null,
    @Json(name = "source") val source: ReviewSource? = null,
    @Json(name = "trustmate_badge") val trustmateBadge: String? = null,
) : Serializable
