/*
 * Draws the splash screen from a SplashUiState. While loading, it shows a white spinner on black.
 * After that, it fills the screen with a background that holds either a one-shot Lottie animation
 * parsed from a JSON string or an image. Only the animation path reports completion through
 * onAnimationFinished, which SplashScreenCompose wires to the view model. The state is collected
 * with lifecycle awareness.
 */
package com.renneno.ecommerce.ui.modules.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import image.ImageContent
import app.ui.splash.SplashUiState
import theme.AppColors

@Composable
public fun SplashContent(
  uiState: SplashUiState,
  onAnimationFinished: () -> Unit,
) {
  if (!uiState.isLoading) {
    Box(
      modifier = Modifier
        .fillMaxSize()
        .background(uiState.backgroundColor ?: AppColors.black),
    ) {
      val lottieAnimation = uiState.lottieAnimation
      // The animation wins over the image; if both are blank, only the background is drawn.
      if (!lottieAnimation.isNullOrBlank()) {
        val composition = rememberLottieComposition(LottieCompositionSpec.JsonString(lottieAnimation))
        // With one iteration, progress rises from 0 to 1 and stays there, so the end is reached
        // only once.
        val progress = animateLottieCompositionAsState(composition.value, iterations = 1)
        // Notify once the animation has played through to the end.
        LaunchedEffect(progress.value) {
          // The effect restarts whenever progress changes, but only a value of 1 passes. For
          // example, 0.98 does nothing, while 1.0 calls back.
          if (progress.value >= 1f) {
            onAnimationFinished()
          }
        }
        LottieAnimation(
          composition = composition.value,
          progress = { progress.value },
          modifier = Modifier.fillMaxSize(),
          clipToCompositionBounds = false,
        )
      } else if (!uiState.imageUrl.isNullOrBlank()) {
        // The image path never calls onAnimationFinished.
        ImageContent(uiState.imageUrl, null, Modifier.fillMaxSize())
      }
    }
  } else {
    Box(
      modifier = Modifier
        .fillMaxSize()
        .background(AppColors.black),
    ) {
      CircularProgressIndicator(
        modifier = Modifier.align(Alignment.Center),
        color = AppColors.white,
      )
    }
  }
}

@Composable
public fun SplashScreenCompose(viewModel: SplashViewModel) {
  val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
  SplashContent(
    uiState = uiState,
    onAnimationFinished = viewModel::onAnimationFinished,
  )
}
