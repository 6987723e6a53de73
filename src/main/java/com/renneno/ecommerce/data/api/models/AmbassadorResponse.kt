/*
 * Wraps one ambassador in a response; the value is null when the key is absent or null.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AmbassadorResponse(
    @Json(name = "ambassador") val ambassador: Ambassador? = null
)
