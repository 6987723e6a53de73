/*
 * Wraps one required event object read from the JSON key event.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RennenoEventResponse(
    @Json(name = "event") val event: PageContainerEvent
)
