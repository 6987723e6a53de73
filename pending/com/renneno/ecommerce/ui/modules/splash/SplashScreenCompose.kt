package com.renneno.ecommerce.ui.modules.splash

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun SplashScreenCompose(viewModel: SplashViewModel) {
    val state by viewModel.uiState.collectAsState()
    SplashContent(
        animation = state.animation,
        onAnimationFinished = viewModel::stopLoadingWhenDone,
    )
}

@Composable
private fun SplashContent(animation: LottieCompositionSpec, onAnimationFinished: () -> Unit) {
    val composition by rememberLottieComposition(animation)
    // Plays the composition once from start to end and gives progress from 0 to 1.
    val progress = animateLottieCompositionAsState(composition)

    LottieAnimation(composition = composition, progress = { progress.value })

    // the callback fires once the animation has fully played
    LaunchedEffect(progress.value) {
        // The check is at least 1 instead of equal to 1 so a last value slightly past the end
        // still counts as finished.
        if (progress.value >= 1.0f) {
            onAnimationFinished()
        }
    }
}
