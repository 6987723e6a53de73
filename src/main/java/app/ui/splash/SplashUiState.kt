/*
 * Immutable display state: nullable animation, image URL and background colour, plus a loading
 * flag.
 */
package app.ui.splash

import androidx.compose.ui.graphics.Color

data class SplashUiState(
    val lottieAnimation: String?,
    val imageUrl: String?,
    val backgroundColor: Color?,
    val isLoading: Boolean,
)
