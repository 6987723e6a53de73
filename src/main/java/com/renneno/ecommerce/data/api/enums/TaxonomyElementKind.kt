/*
 * Enum of taxonomy element kinds, each read from and written as its @Json name.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class TaxonomyElementKind {
    @Json(name = "graphic_tile") GRAPHIC_TITLE,
    @Json(name = "products_carousel") PRODUCTS_CAROUSEL
}
