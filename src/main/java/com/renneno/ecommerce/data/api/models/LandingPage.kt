/*
 * Describes a landing page read from and written to JSON under the keys named in each @Json
 * annotation. A title is required and analyticsId has no default, while the other properties fall
 * back to null or an empty list.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.ZonedDateTime

/**
 * Java serialization of an instance succeeds only if the objects held in its properties are
 * serializable too.
 */
@JsonClass(generateAdapter = true)
data class LandingPage(

    @Json(name = "id")
    val id: String? = null,

    @Json(name = "slug")
    val slug: String? = null,

    @Json(name = "title")
    val title: String,

    @Json(name = "analytics_id")
    val analyticsId: String?,

    @Json(name = "containers")
    val containers: List<PageContainer> = emptyList(),

    @Json(name = "author")
    val author: String? = null,

    @Json(name = "updated_at")
    val updatedAt: ZonedDateTime? = null,

    @Json(name = "image")
    val image: MultiResImage? = null,

    @Json(name = "created_at")
    val createdAt: ZonedDateTime? = null,

    @Json(name = "blog_categories")
    val blogCategories: List<BlogCategory>? = null,
) : Serializable
