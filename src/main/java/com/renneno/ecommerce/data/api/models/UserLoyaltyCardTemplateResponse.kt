/*
 * Response wrapper holding one loyalty card template, read from the card_template JSON key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLoyaltyCardTemplateResponse(
    @Json(name = "card_template")
    val cardTemplate: LoyaltyCardTemplate
)
