/*
 * Wraps an optional InAppMessage under the JSON key in_app_message, defaulting to null when the
 * key is absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InAppMessageResponse(
    @Json(name = "in_app_message")
    val inAppMessage: InAppMessage? = null
)
