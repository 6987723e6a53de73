/*
 * Carries what the UI needs to draw one loyalty card template: two background colors, a name, a
 * type, an optional image and an availability flag.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.composables

import androidx.compose.ui.graphics.Color
import java.io.Serializable

/**
 * Serializable so instances can go where Java serialization is required.
 */
data class LoyaltyCardTemplateUiModel(
    val id: Int,
    val fistBackgroundColor: Color,
    val secondBackgroundColor: Color,
    val name: String,
    val type: LoyaltyCardTemplateType,
    val image: String?,
    val isAvailable: Boolean
) : Serializable
