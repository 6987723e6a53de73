/*
 * Holds a list of events plus a meta object, read from the "events" and "meta" JSON keys.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ElriNiaPromotedResponse(
    @Json(name = "events") val events: List<PageContainerEvent>,
    @Json(name = "meta") val meta: ElriNiaMeta
)
