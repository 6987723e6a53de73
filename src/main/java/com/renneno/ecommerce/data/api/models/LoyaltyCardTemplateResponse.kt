/*
 * Wraps the list of card templates found under the card_templates key.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyCardTemplateResponse(
    @Json(name = "card_templates") val cardTemplates: List<LoyaltyCardTemplate>
)
