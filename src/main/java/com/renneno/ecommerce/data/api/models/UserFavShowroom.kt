/*
 * Holds one saved showroom entry for a user, read from and written to JSON by Moshi; only
 * created_at is required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserFavShowroom(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "renneno_store")
    val showroom: FavShowroom? = null
) : Serializable
