/*
 * Holds the text, image URLs and colors of one onboarding page; only title and description are
 * non-null.
 */
package app.onboarding

import androidx.compose.ui.graphics.Color

data class OnboardPageUiModel(
    val backgroundImageUrl: String?,
    val logoUrl: String?,
    val title: String,
    val description: String,
    val textColor: Color?,
    val signUpButtonTextColor: Color?,
    val signUpButtonBackgroundColor: Color?,
    val loginButtonTextColor: Color?,
    val loginButtonBorderColor: Color?,
)
