/*
 * Holds one colour for each part of the text field in each state (focused, unfocused, disabled,
 * error, warning), and AppTextFieldDefaults.colors builds a full set of them from five parameters.
 * Text, container, border, trailing icon and placeholder each cover all five states. The label has
 * only focused and disabled.
 */
package com.renneno.ecommerce.ui.widgets.composables

import androidx.compose.ui.graphics.Color
import theme.AppColors

/** The app text field's colours per state (BasicAppTextField lays them over Material's outlined field). */
data class AppTextFieldColors(
    val focusedTextColor: Color,
    val unfocusedTextColor: Color,
    val disabledTextColor: Color,
    val errorTextColor: Color,
    val warningTextColor: Color,
    val focusedContainerColor: Color,
    val unfocusedContainerColor: Color,
    val disabledContainerColor: Color,
    val errorContainerColor: Color,
    val warningContainerColor: Color,
    val focusedIndicatorColor: Color,
    val unfocusedIndicatorColor: Color,
    val disabledIndicatorColor: Color,
    val errorIndicatorColor: Color,
    val warningIndicatorColor: Color,
    val focusedTrailingIconColor: Color,
    val unfocusedTrailingIconColor: Color,
    val disabledTrailingIconColor: Color,
    val errorTrailingIconColor: Color,
    val warningTrailingIconColor: Color,
    val focusedLabelColor: Color,
    val disabledLabelColor: Color,
    val focusedPlaceholderColor: Color,
    val unfocusedPlaceholderColor: Color,
    val disabledPlaceholderColor: Color,
    val errorPlaceholderColor: Color,
    val warningPlaceholderColor: Color,
)

/**
 * Each parameter feeds several states, and the rest come fixed from AppColors. For example,
 * textColor colours the text in four states and the focused and unfocused trailing icon. With the
 * defaults, the border is AppColors.textPrimary when focused and AppColors.handle when not. The
 * error and warning borders are AppColors.error and AppColors.warning, and each disabled colour is
 * AppColors.Disabled or AppColors.neutral, whatever is passed in. The container is white in every
 * state but disabled.
 */
object AppTextFieldDefaults {
    /** Dark text on white; the border darkens when focused, turns red on an error and orange on a warning. */
    fun colors(
        textColor: Color = AppColors.textPrimary,
        labelColor: Color = AppColors.textSecondary,
        focusedBorderColor: Color = AppColors.textPrimary,
        unfocusedBorderColor: Color = AppColors.handle,
        placeholderColor: Color = AppColors.textHint,
    ) = AppTextFieldColors(
        focusedTextColor = textColor, unfocusedTextColor = textColor, disabledTextColor = AppColors.Disabled,
        errorTextColor = textColor, warningTextColor = textColor,
        focusedContainerColor = AppColors.white, unfocusedContainerColor = AppColors.white,
        disabledContainerColor = AppColors.neutral, errorContainerColor = AppColors.white, warningContainerColor = AppColors.white,
        focusedIndicatorColor = focusedBorderColor, unfocusedIndicatorColor = unfocusedBorderColor,
        disabledIndicatorColor = AppColors.neutral, errorIndicatorColor = AppColors.error, warningIndicatorColor = AppColors.warning,
        focusedTrailingIconColor = textColor, unfocusedTrailingIconColor = textColor, disabledTrailingIconColor = AppColors.Disabled,
        errorTrailingIconColor = AppColors.error, warningTrailingIconColor = AppColors.warning,
        focusedLabelColor = labelColor, disabledLabelColor = AppColors.Disabled,
        focusedPlaceholderColor = placeholderColor, unfocusedPlaceholderColor = placeholderColor,
        disabledPlaceholderColor = AppColors.Disabled, errorPlaceholderColor = placeholderColor, warningPlaceholderColor = placeholderColor,
    )
}
