package com.renneno.ecommerce.ui.modules.cookies.summary

import androidx.compose.material3.Scaffold
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.cookies3.CookiesSummaryUiState
import theme.AppColors

@androidx.compose.runtime.Composable
fun CookiesSummaryScreen(viewModel: CookiesSummaryViewModel) {
    // Collection pauses while the lifecycle is below STARTED, so state updates are not collected
    // in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    CookiesSummaryContent(uiState = uiState.value, onEvent = viewModel::onEvent)
}

@androidx.compose.runtime.Composable
fun CookiesSummaryContent(
    uiState: CookiesSummaryUiState,
    onEvent: (CookiesSummaryEvent) -> Unit,
) {
    // The buttons stay fixed in the bottom bar, and the body receives paddingValues so its content
    // is not hidden behind them.
    Scaffold(
        bottomBar = { CookiesSummaryButtons(onEvent) },
        containerColor = AppColors.Black,
    ) { paddingValues ->
        CookiesSummaryBody(uiState, onEvent, paddingValues)
    }
}
