/*
 * Return reason, sent as both a numeric id and its display name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaInStoreCreateItemReason(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
)
