/*
 * Immutable onboarding screen state; language resource ids are nullable and the update message
 * defaults to null.
 */
package app.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OnboardUiState(
    val isLoading: Boolean,
    val pages: List<OnboardPageUiModel>,
    @StringRes val languageNameResId: Int?,
    @DrawableRes val languageFlagResId: Int?,
    val appUpdateMessage: String? = null,
)
