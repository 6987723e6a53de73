/*
 * Describes one entry of loyalty points history. Points, date and type have no default and must be
 * supplied, while the remaining fields are nullable and default to null. ZonedDateTime has no
 * built-in Moshi adapter, so the Moshi instance must have one registered.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class LoyaltyPointsHistory(
    @Json(name = "points") val points: Int,
    @Json(name = "pointsWithoutReturns") val pointsWithoutReturns: Int? = null,
    @Json(name = "pointsLostOnReturns") val pointsLostOnReturns: Int? = null,
    @Json(name = "date") val date: ZonedDateTime,
    @Json(name = "type") val type: LoyaltyPointsHistoryType,
    @Json(name = "activityName") val activityName: String? = null,
    @Json(name = "activityType") val activityType: String? = null,
    @Json(name = "salesDocumentNumber") val salesDocumentNumber: String? = null,
    @Json(name = "eShopOrderNumber") val eShopOrderNumber: String? = null,
    @Json(name = "isPending") val isPending: Boolean? = null,
)
