/*
 * Models a blog category whose favourite flag is nullable and defaults to false when omitted.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BlogCategory(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "favourite")
    val favourite: Boolean? = false
)
