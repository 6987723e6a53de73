/*
 * Carries two optional link strings, each defaulting to null when its key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResolvedDeepLink(
    @Json(name = "query_link") val queryLink: String? = null,
    @Json(name = "www_link") val wwwLink: String? = null,
)
