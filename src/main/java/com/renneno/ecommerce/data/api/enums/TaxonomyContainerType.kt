/*
 * Taxonomy container types; "appstories" here is unrelated to PageContainerKind's same-named
 * entry.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TaxonomyContainerType {
    @Json(name = "categories") CATEGORIES,
    @Json(name = "appstories") APPSTORIES
}
