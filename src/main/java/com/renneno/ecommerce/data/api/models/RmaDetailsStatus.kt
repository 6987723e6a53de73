/*
 * Holds an RMA status read from JSON: a display color, active and visible flags, a name and a
 * numeric id, each optional and null when absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaDetailsStatus(
    @Json(name = "color") val color: String? = null,
    @Json(name = "is_active") val isActive: Boolean? = null,
    @Json(name = "is_visible") val isVisible: Boolean? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "status_id") val statusId: Int? = null,
)
