/*
 * Serializable Moshi model whose title and external_url are required and whose query_link may be
 * null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class About(
    @Json(name = "title") val title: String,
    @Json(name = "query_link") val queryLink: String?,
    @Json(name = "external_url") val externalUrl: String,
) : Serializable
