/*
 * Represents one agreement by its integer id and whether it is checked; both fields are required.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RmaCreateAgreement(
    @Json(name = "checked") val checked: Boolean,
    @Json(name = "id") val id: Int
)
