/*
 * Connects MilitaryViewModel to Compose. The state flow is collected and passed down together with
 * onEvent, and the content sits in a Scaffold whose inner padding is applied to
 * MilitaryScaffoldContent.
 */
package com.renneno.ecommerce.ui.modules.account.activities.military

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import military.MilitaryEvent
import military.MilitaryUiState
import insets.screenWindowInsets
import theme.AppColors

@Composable
internal fun MilitaryScreen(
    viewModel: MilitaryViewModel,
) {
    // Collection follows the lifecycle, so updates pause while the screen is below the started
    // state, and each new state recomposes the content.
    val state =
        viewModel.state.collectAsStateWithLifecycle()

    MilitaryContent(
        state = state.value,
        onEvent = viewModel::onEvent,
    )
}

/**
 * Military - Content view
 *
 * @param state Current [MilitaryUiState]
 * @param onEvent Callback for interactions with the screen
 */
@Composable
private fun MilitaryContent(
    state: MilitaryUiState,
    onEvent: (MilitaryEvent) -> Unit,
) {
    // The top bar forwards every event it emits to the same onEvent handler as the body.
    Scaffold(
        containerColor = AppColors.Swatch3,
        topBar = { GeneralTopBar { onEvent(it) } },
        contentWindowInsets = screenWindowInsets,
    ) { paddingValues ->
        MilitaryScaffoldContent(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onEvent = onEvent,
        )
    }
}
