/*
 * Serializable vote model with an id, percent, value and rating code, all required and non-null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Vote(
    @Json(name = "vote_id")
    val voteId: Int,

    @Json(name = "percent")
    val percent: Int,

    @Json(name = "value")
    val value: String,

    @Json(name = "rating_code")
    val ratingCode: String,

) : Serializable
