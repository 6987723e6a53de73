/*
 * Holds a loyalty program member's profile as decoded from JSON by Moshi, mapping each JSON key to
 * a Kotlin property and nesting a DetailedLoyaltyData object.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * Moshi generates this adapter at compile time, and it throws on parsing if id, email,
 * magentoUserId, loyaltyPoints, highestLoyaltyThresholdReached or detailedLoyaltyData is missing,
 * since these have no default. The nullable fields default to null when absent. The Moshi instance
 * must have a ZonedDateTime adapter registered, because Moshi has none built in.
 */
@JsonClass(generateAdapter = true)
data class LoyaltyProgramProfile(
    @Json(name = "_id") val id: String,
    @Json(name = "email") val email: String,
    @Json(name = "magentoUserId") val magentoUserId: Int,
    @Json(name = "cardNumbers") val cardNumbers: List<String>? = null,
    @Json(name = "loyaltyPoints") val loyaltyPoints: Int,
    @Json(name = "highestLoyaltyThresholdReached") val highestLoyaltyThresholdReached: Int,
    @Json(name = "hasSeenWelcomePopUp") val hasSeenWelcomePopUp: Boolean? = null,
    @Json(name = "role") val role: String? = null,
    @Json(name = "createdAt") val createdAt: ZonedDateTime? = null,
    @Json(name = "updatedAt") val updatedAt: ZonedDateTime? = null,
    @Json(name = "loyaltyProgramJoinDate") val loyaltyProgramJoinDate: ZonedDateTime? = null,
    @Json(name = "isOutOfLoyaltyProgram") val isOutOfLoyaltyProgram: Boolean? = null,
    @Json(name = "isBanned") val isBanned: Boolean? = null,
    @Json(name = "eliteCardAcquisitionDate") val eliteCardAcquisitionDate: ZonedDateTime? = null,
    @Json(name = "eliteCardGracePeriodEndDate") val eliteCardGracePeriodEndDate: ZonedDateTime? = null,
    @Json(name = "eliteCardRenewalDate") val eliteCardRenewalDate: ZonedDateTime? = null,
    @Json(name = "pendingLoyaltyPoints") val pendingLoyaltyPoints: Int? = null,
    @Json(name = "detailedLoyaltyData") val detailedLoyaltyData: DetailedLoyaltyData,
    @Json(name = "isExtraEliteUser") val isExtraEliteUser: Boolean? = null
)
