/*
 * Renders the about screen. AboutScreen collects the view model's state while the lifecycle is
 * active and hands it, with an event callback, to AboutContent. AboutContent builds a scaffold
 * with the switchable top bar and puts the screen content inside the scaffold's padding.
 */
package com.renneno.ecommerce.ui.modules.account.settings.about

import app.about.AboutEvent
import app.about.AboutUiState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.ScreenContent
import app.ui.screens.SwitchableScreenLambda
import theme.AppColors

@Composable
fun AboutScreen(viewModel: AboutViewModel) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered per view model so the method reference keeps one identity across recompositions
    // and does not make the content recompose needlessly.
    val onEvent = remember(viewModel) { viewModel::onEvent }
    AboutContent(uiState, onEvent)
}

@Composable
fun AboutContent(uiState: AboutUiState, onEvent: (AboutEvent) -> Unit) =
    Scaffold(
        topBar = { SwitchableScreenLambda(onEvent = onEvent) },
        containerColor = AppColors.Swatch3,
    ) { paddingValues ->
        ScreenContent(
            uiState, onEvent, paddingValues = paddingValues
        )
    }
