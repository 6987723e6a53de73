/*
 * Holds one blog post as read from the API JSON: id and title are required, and every other field
 * may be null. blogCategories falls back to null when its key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class BlogPost(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "query_link")
    val queryLink: String?,
    @Json(name = "teaser")
    val teaser: String?,
    @Json(name = "created_at")
    val createdAt: ZonedDateTime?,
    @Json(name = "image")
    val image: MultiResImage?,
    @Json(name = "blog_categories")
    val blogCategories: List<BlogCategory>? = null,
)
