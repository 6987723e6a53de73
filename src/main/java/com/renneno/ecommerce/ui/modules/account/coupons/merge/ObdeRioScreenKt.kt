/*
 * Collects the view model's UI state and draws the coupon merge screen from it. ObdeRioScreen
 * turns the view model's state flow into Compose state and hands it, with the view model's
 * onEvent, to the stateless ObdeRioContent. That content builds a Scaffold whose top bar sends
 * BackClicked and whose body is ScreenContent. ObdeRioHeader draws a bold title and a description.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.merge

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioEvent
import com.renneno.ecommerce.ui.modules.account.coupons.merge.ObdeRioViewModel
import app.compose2.ObdeRioUiState
import pl.com.renneno.ecommerce.R
import theme.AppColors
import theme.AppTextStyles

@Composable
fun ObdeRioScreen(viewModel: ObdeRioViewModel) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, and each
    // new value recomposes the content.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // ObdeRioContent depends only on a state value and a callback, not on the view model itself.
    ObdeRioContent(
        state = state,
        onEvent = viewModel::onEvent,
    )
}

@Composable
fun ObdeRioContent(
    state: ObdeRioUiState,
    onEvent: (ObdeRioEvent) -> Unit,
) {
    // The paddingValues from the Scaffold are passed to ScreenContent so the body is laid out
    // clear of the top bar.
    Scaffold(
        containerColor = AppColors.Swatch3,
        topBar = { ContainerLayout(onBackClicked = { onEvent(ObdeRioEvent.BackClicked) }) },
        content = { paddingValues ->
            ScreenContent(
                paddingValues = paddingValues,
                state = state,
                onEvent = onEvent,
            )
        },
    )
}

@Composable
fun ObdeRioHeader() {
    Column {
        // Kotlin's uppercase() uses the invariant locale, so the resource text is capitalised the
        // same way on every device language.
        val headerTitle = stringResource(R.string.coupon_merge_header_title).uppercase()
        Text(
            text = headerTitle,
            color = AppColors.Black,
            style = AppTextStyles.captionText.copy(fontWeight = FontWeight.Bold),
        )
        Text(
            text = stringResource(R.string.coupon_merge_header_description).formatLabel(),
            color = AppColors.Black,
            style = AppTextStyles.bodyMedium,
        )
    }
}
