/*
 * Lists the history entry kinds; ACTIVITY and TRANSACTION map to lowercase JSON strings, UNKNOWN
 * to its own name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LoyaltyPointsHistoryType {
    @Json(name = "activity") ACTIVITY,
    @Json(name = "transaction") TRANSACTION,
    UNKNOWN,
}
