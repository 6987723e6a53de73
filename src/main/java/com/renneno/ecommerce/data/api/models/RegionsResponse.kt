/*
 * Response holding the list of available regions, each an Item whose id, code and name are
 * non-null, so a missing field makes parsing fail.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegionsResponse(
    @Json(name = "available_regions")
    val availableRegions: List<Item>,
) {
    @JsonClass(generateAdapter = true)
    data class Item(
        @Json(name = "id")
        val id: Int,
        @Json(name = "code")
        val code: String,
        @Json(name = "name")
        val name: String,
    )
}
