/*
 * Describes one API subscription channel by name, active flag and code; all three are required and
 * non-null, and are read through a generated Moshi adapter.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SubscriptionConfigChannel(
    @Json(name = "name")
    val name: String,
    @Json(name = "isActive")
    val isActive: Boolean,
    @Json(name = "code")
    val code: String,
) : Serializable
