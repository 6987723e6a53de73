/*
 * Shows order details: the view model's UI state feeds a stateless layout whose scaffold top bar
 * and body share one event callback.
 */
package com.renneno.ecommerce.ui.modules.account.orders.details

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.account.orders.OrderDetailsUiState
import app.account.orders.OrderDetailsEvent
import theme.AppColors

@Composable
fun OrderDetailsScreen(viewModel: OrderDetailsViewModel) {
    // Collects only while the lifecycle is at least started, and each new state recomposes the
    // screen.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    OrderDetailsContent(
        uiState = uiState,
        onAction = OrderDetailsScreenHandler(viewModel),
    )
}

@Composable
fun OrderDetailsContent(
    uiState: OrderDetailsUiState,
    onAction: (OrderDetailsEvent) -> Unit,
) {
    // Both slots read the same state snapshot.
    Scaffold(
        topBar = { OrderDetailsTopBar(uiState, onAction) },
        containerColor = AppColors.background,
        content = { OrderDetailsContentLambda(uiState, onAction) },
    )
}
