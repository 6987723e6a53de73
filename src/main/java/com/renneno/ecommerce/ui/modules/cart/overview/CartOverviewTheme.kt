package com.renneno.ecommerce.ui.modules.cart.overview

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors
import theme.AppTextStyles

// The checkout overview's styles, by the names its sections use, from the app's theme.

/** A section's header and its main lines. */
val AppTextStyles.header: TextStyle get() = body16

/** The sections' smaller text. */
val AppTextStyles.body: TextStyle get() = body14

/** A product's price. */
val AppTextStyles.price: TextStyle get() = label16

/** The guest's sign-up benefits. */
val AppTextStyles.loginBenefits: TextStyle get() = body14.copy(fontWeight = FontWeight.Medium)

/** A product image's frame. */
val AppColors.border: Color get() = divider

/** The estimated delivery time. */
val AppColors.deliveryTime: Color get() = green01873C

/** The guest's sign-up benefits' background. */
val AppColors.loginBenefitsBackground: Color get() = infoBackground
