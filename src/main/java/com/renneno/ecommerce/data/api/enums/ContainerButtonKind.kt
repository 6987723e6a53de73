/*
 * Container button styles keyed by Moshi wire names; the built-in adapter rejects unlisted
 * strings.
 */
package com.renneno.ecommerce.data.api.enums

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ContainerButtonKind {
    @Json(name = "arrow") ARROW,
    @Json(name = "label") LABEL,
    @Json(name = "") UNKNOWN
}
