/*
 * Holds an ambassador count, which is null when the count key is missing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmbassadorsCount(
    @Json(name = "count") val count: Int? = null
)
