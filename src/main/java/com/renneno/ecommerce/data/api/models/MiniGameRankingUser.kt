/*
 * Holds the user attached to a ranking row, with the id read from "_id".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiniGameRankingUser(
    @Json(name = "_id")
    val id: String? = null,
    @Json(name = "email")
    val email: String? = null,
)
