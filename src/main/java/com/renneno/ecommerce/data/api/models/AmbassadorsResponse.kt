/*
 * Models a JSON object whose optional "ambassadors" list defaults to null when the key is missing.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmbassadorsResponse(
    @Json(name = "ambassadors") val ambassadors: List<Ambassador>? = null,
)
