/*
 * Holds a list of LoyaltyCard items together with the total_count number sent beside them in the
 * same JSON object.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LoyaltyCardResult(
    @Json(name = "items")
    val items: List<LoyaltyCard>,
    @Json(name = "total_count")
    val totalCount: Int,
) : Serializable
