/*
 * Holds one loyalty card template for display: two background colors, a name, a type, an optional
 * image and an availability flag, and is Serializable.
 */
package com.renneno.ecommerce.ui.modules.account.loyalty.cardpersonalization

import androidx.compose.ui.graphics.Color
import java.io.Serializable

data class LoyaltyCardTemplateUiModel(
    val id: Int,
    val fistBackgroundColor: Color,
    val secondBackgroundColor: Color,
    val name: String,
    val type: LoyaltyCardTemplateType,
    val image: String?,
    val isAvailable: Boolean,
) : Serializable
