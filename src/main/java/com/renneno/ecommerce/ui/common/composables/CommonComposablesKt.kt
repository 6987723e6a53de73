package com.renneno.ecommerce.ui.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AppColors

@Composable
fun ProgressOverlay(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    dimmed: Boolean = true,
    isDark: Boolean = false,
) {
    val disableAnimations = LocalInspectionMode.current
    // Starts hidden when visible so the overlay only shows after the delay below; in inspection
    // mode it shows at once.
    val visibilityState = remember { mutableStateOf(!visible || disableAnimations) }
    // Dimmed variants use 60% alpha so the content stays faintly visible; undimmed ones fully
    // cover it.
    val background = when {
        isDark && dimmed -> AppColors.black.copy(alpha = .6f)
        !isDark && dimmed -> AppColors.white.copy(alpha = .6f)
        isDark -> AppColors.black
        else -> AppColors.white
    }

    if (visible) {
        // Keyed on Unit, so it runs once per entry into composition while visible; a load that
        // ends within 300 ms never shows the overlay.
        LaunchedEffect(Unit) {
            val animationJob = launch { delay(300) }
            animationJob.join()
            visibilityState.value = true
        }
    }

    if (visibilityState.value) {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(background)
                // Blocks clicks on the content underneath
                .clickable(onClick = {}),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = if (isDark) AppColors.white else AppColors.black)
        }
    }
}
