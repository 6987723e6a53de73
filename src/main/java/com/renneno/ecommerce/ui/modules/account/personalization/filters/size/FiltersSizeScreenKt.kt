/*
 * Shows the size-filter step. The view-model overload collects the state flow and passes the
 * current value and the view model's onEvent to the stateless overload. That overload lays out a
 * Scaffold whose top-bar back click and body both report through that one onEvent callback.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.size

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.ScreenContent
import app.ui.screens.SwitchableScreen
import app.ui.filters.FiltersSizeUiState
import filters.ComponentBuilder
import layout.EmptyWindowInsets
import pl.com.renneno.ecommerce.R
import theme.AppColors.Swatch3

@Composable
fun FiltersSizeScreen(viewModel: FiltersSizeViewModel) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so the
    // screen only picks up states emitted while it is visible.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    FiltersSizeScreen(
        uiState = uiState.value,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun FiltersSizeScreen(
    uiState: FiltersSizeUiState,
    onEvent: (ComponentBuilder) -> Unit,
) {
    Scaffold(
        topBar = {
            SwitchableScreen(
                toolbarTitle = R.string.filters_steps,
                onBackClick = { onEvent(FiltersSizeEvent.OnBackClick) },
            )
        },
        containerColor = Swatch3,
        contentWindowInsets = EmptyWindowInsets,
    ) { _ ->
        ScreenContent(
            uiState = uiState,
            onEvent = onEvent,
        )
    }
}
