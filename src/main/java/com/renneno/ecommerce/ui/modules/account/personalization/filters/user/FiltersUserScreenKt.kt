/*
 * Draws the user filters screen from a FiltersUserViewModel. FiltersUserScreen turns the view
 * model's state flow into Compose state and passes it, with the view model's onEvent as callback,
 * to FiltersUserContent. That content shows a scaffold with a back top bar and fixed breadcrumbs.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.user

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.R
import app.personalization.filters.FiltersUserEvent
import app.personalization.filters.FiltersUserUiState
import app.personalization.filters.FiltersUserViewModel
import layout.EmptyWindowInsets
import theme.AppColors

@Composable
internal fun FiltersUserScreen(
    viewModel: FiltersUserViewModel,
) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes this
    // function.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    FiltersUserContent(
        uiState = uiState,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Takes state and callback as plain parameters, so it depends on no view model.
 */
@Composable
internal fun FiltersUserContent(
    uiState: FiltersUserUiState,
    onEvent: (FiltersUserEvent) -> Unit,
) {
    // Breadcrumbs take the scaffold padding so they sit below the top bar, and clicks on
    // breadcrumb items are turned off.
    Scaffold(
        topBar = { DefaultBackTopBar(onEvent) },
        containerColor = AppColors.background,
        contentWindowInsets = EmptyWindowInsets,
    ) { paddingValues ->
        Breadcrumbs(
            modifier = Modifier.padding(paddingValues),
            breadcrumbsItems = listOf(
                stringResource(R.string.filters_user_breadcrumbs_all),
                stringResource(R.string.filters_user_breadcrumbs_filter)
            ),
            isBreadcrumbClickEnabled = false,
            breadcrumbsItemLastText = stringResource(R.string.filters_user_breadcrumbs_filter)
        )
    }
}
