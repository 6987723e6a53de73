/*
 * Holds one required boolean read from the "anyActivityCreated" JSON key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FriendReferralNotifyResponse(
    @Json(name = "anyActivityCreated")
    val anyActivityCreated: Boolean,
)
