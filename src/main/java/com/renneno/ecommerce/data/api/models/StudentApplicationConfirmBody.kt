/*
 * Holds a required confirmation token string, serialized under the JSON key confirmation_token.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StudentApplicationConfirmBody(
    @Json(name = "confirmation_token") val confirmationToken: String
)
