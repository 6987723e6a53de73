/*
 * Binds the view model to a Scaffold screen: state is collected with lifecycle awareness, and its
 * current value plus the event callback go to a stateless content composable.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.category

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.FiltersCategoryUiState
import app.ui.screens.ScreenContent
import app.ui.screens.SwitchableScreenLambda
import layout.EmptyWindowInsets
import screens.FiltersCategoryEvent
import theme.AppColors

@Composable
fun FiltersCategoryScreen(
    viewModel: FiltersCategoryViewModel
) {
    FiltersCategoryContent(
        uiState = viewModel.uiState.collectAsStateWithLifecycle().value,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun FiltersCategoryContent(
    uiState: FiltersCategoryUiState,
    onEvent: (FiltersCategoryEvent) -> Unit,
) = Scaffold(
    topBar = {
        SwitchableScreenLambda(onEvent)
    },
    containerColor = AppColors.Swatch3,
    contentWindowInsets = EmptyWindowInsets,
) {
    // The same onEvent reaches both the top bar and the body, so every event from either part goes
    // to one handler.
    ScreenContent(
        model = uiState,
        onAction = onEvent
    )
}
