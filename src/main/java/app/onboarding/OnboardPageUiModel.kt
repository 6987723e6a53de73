package app.onboarding

import androidx.compose.ui.graphics.Color as s_2

/**
 * Colour fields are nullable; null leaves that colour unset for the page.
 */
data class OnboardPageUiModel(
    val backgroundImageUrl: String?,
    val logoUrl: String?,
    val title: String,
    val description: String,
    val textColor: s_2?,
    val signUpButtonTextColor: s_2?,
    val signUpButtonBackgroundColor: s_2?,
    val loginButtonTextColor: s_2?,
    val loginButtonBorderColor: s_2?,
)
