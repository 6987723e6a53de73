/*
 * Renders the guest RMA form in two layers. RmaGuestFormScreen turns the view model's state flow
 * into Compose state. RmaGuestFormContent needs only that state and an event callback. Its
 * Material3 Scaffold passes the RMA_GUEST_FORM screen key and the same onEvent to both the top bar
 * and the body, so either one can send events back to the view model.
 */
package com.renneno.ecommerce.ui.modules.account.rma.guest.form

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.screens.ScreenContent
import app.ui.screens.SwitchableScreenLambda
import app.ui.screens.SwitchableScreens
import insets.screenWindowInsets
import app.rma.RmaGuestFormUiState as ErrorText
import theme.AppColors

@Composable
fun RmaGuestFormScreen(
    viewModel: RmaGuestFormViewModel,
) {
    // Collects only while the lifecycle is at least STARTED, and each new ErrorText emission
    // recomposes the content.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    RmaGuestFormContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun RmaGuestFormContent(
    state: ErrorText,
    onEvent: (RmaGuestFormEvent) -> Unit,
) {
    Scaffold(
        topBar = {
            SwitchableScreenLambda(
                callback = onEvent,
                screen = SwitchableScreens.RMA_GUEST_FORM,
            )
        },
        containerColor = AppColors.Swatch3,
        contentWindowInsets = screenWindowInsets,
    ) { paddingValues ->
        ScreenContent(
            SwitchableScreens.RMA_GUEST_FORM,
            state,
            onEvent,
        )
    }
}
