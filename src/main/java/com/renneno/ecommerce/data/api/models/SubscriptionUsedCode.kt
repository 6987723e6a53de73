package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent shouldAwardWelcomeCoupon becomes false, but an explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionUsedCode(
    @Json(name = "shouldAwardWelcomeCoupon") val shouldAwardWelcomeCoupon: Boolean? = false,
    @Json(name = "code") val code: String? = null
)
