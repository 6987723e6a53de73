/*
 * Holds a loyalty card's number and template, both required, with an optional level and profile;
 * Moshi generates its JSON adapter from the annotation.
 */
package com.renneno.ecommerce.data.models

import com.renneno.ecommerce.data.api.models.LoyaltyCardTemplate
import com.renneno.ecommerce.data.api.models.LoyaltyProgramProfile
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavedLoyaltyData(
    val cardNumber: String,
    val loyaltyCardTemplate: LoyaltyCardTemplate,
    val loyaltyLevel: LoyaltyLevel?,
    val loyaltyProfile: LoyaltyProgramProfile?,
)
