/*
 * Holds an optional status and message read from JSON; each defaults to null when absent.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CouponsMergeResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "message") val message: String? = null
): Serializable
