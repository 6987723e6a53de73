/*
 * Holds one wish-list entry exchanged as JSON: an id and product that must be present, plus a
 * quantity, description and added-at text that are optional and default to null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WishListItem(
    @Json(name = "id")
    val id: Int,
    @Json(name = "qty")
    val qty: Int? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "added_at")
    val addedAt: String? = null,
    @Json(name = "product")
    val product: Product,
) : Serializable
