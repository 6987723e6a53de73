package com.renneno.ecommerce.ui.modules.account.personalization.filters.size

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.ScreenContent
import app.ui.screens.SwitchableScreen
import app.ui.filters.FiltersSizeUiState
import t4.c_2
import theme.Swatch3

@Composable
fun FiltersSizeScreen(viewModel: FiltersSizeViewModel) {
    // Lifecycle-aware collection stops while the screen is below STARTED, so events from the flow
    // are not drawn in the background.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    FiltersSizeScreen(
        uiState = uiState.value,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Stateless overload: takes state and an event sink only, so it can be previewed or tested without
 * a view model.
 */
@Composable
fun FiltersSizeScreen(
    uiState: FiltersSizeUiState,
    onEvent: (FiltersSizeEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            SwitchableScreen(
                toolbarTitle = Res.string.filters_steps,
                onBackClick = { onEvent(FiltersSizeEvent.OnBackClick) },
            )
        },
        containerColor = Swatch3,
        contentWindowInsets = c_2.c,
    ) { _ ->
        ScreenContent(
            uiState = uiState,
            onEvent = onEvent,
        )
    }
}
