/*
 * Holds an error reply with an optional numeric "Code" and text "Message", both defaulting to
 * null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxposError(
    @Json(name = "Code") val code: Int? = null,
    @Json(name = "Message") val message: String? = null,
)
