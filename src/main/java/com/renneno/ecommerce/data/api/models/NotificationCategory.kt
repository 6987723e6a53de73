/*
 * Holds a notification category whose id is required and whose name falls back to null when
 * absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationCategory(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String? = null
)
