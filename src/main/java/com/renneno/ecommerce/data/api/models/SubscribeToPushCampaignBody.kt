/*
 * Holds one required string, campaignId, under the JSON key of the same name.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscribeToPushCampaignBody(
    @Json(name = "campaignId")
    val campaignId: String
)
