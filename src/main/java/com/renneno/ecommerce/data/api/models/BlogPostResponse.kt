/*
 * Wraps one page of blog posts from the API together with its paging metadata; both fields are
 * required and non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogPostResponse(
    @Json(name = "landing_pages")
    val landingPages: List<BlogPost>,
    @Json(name = "meta")
    val meta: DashboardContainersResultPageInfo,
)
