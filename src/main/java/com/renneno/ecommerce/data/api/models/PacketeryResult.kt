/*
 * One page of a paged PacketeryPoint listing: page counts and numbers plus the items on the page,
 * all required when read from JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PacketeryResult(
    @Json(name = "total_pages") val totalPages: Int,
    @Json(name = "total_items") val totalItems: Int,
    @Json(name = "current_page_size") val currentPageSize: Int,
    @Json(name = "current_page_number") val currentPageNumber: Int,
    @Json(name = "items") val items: List<PacketeryPoint>
)
