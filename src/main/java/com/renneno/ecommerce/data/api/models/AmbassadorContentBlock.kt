/*
 * Holds one ambassador content block read from JSON. Every property is nullable and defaults to
 * null, so any key may be absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmbassadorContentBlock(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "header") val header: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "kind") val kind: AmbassadorContentBlockKind? = null
)
