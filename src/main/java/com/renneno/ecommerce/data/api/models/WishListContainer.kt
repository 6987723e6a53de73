/*
 * Holds a wish list: itemsCount and items are required, while name, sharingCode and updatedAt
 * default to null when absent from the JSON.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class WishListContainer(

    @Json(name = "items_count")
    val itemsCount: Int,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "sharing_code")
    val sharingCode: String? = null,

    @Json(name = "updated_at")
    val updatedAt: String? = null,

    @Json(name = "items")
    val items: List<WishListItem>,
) : Serializable
