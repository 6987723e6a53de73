/*
 * Wraps one required FaqVoteComment under the JSON key "vote".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqVoteBody(
    @Json(name = "vote") val vote: FaqVoteComment
)
