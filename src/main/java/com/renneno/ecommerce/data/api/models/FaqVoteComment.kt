/*
 * Carries one required comment string, serialized under the JSON key "comment".
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqVoteComment(
    @Json(name = "comment") val comment: String
)
