package com.renneno.ecommerce.ui.modules.loyaltyprogram.ad

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.LoyaltyAdUiState
import com.renneno.ecommerce.ui.modules.account.loyalty.ad.LoyaltyAdContent

/** The ad's screen (declared nowhere; written from the fragment's call): the build's ad content over this state; back leaves, the button goes on. */
@Composable
fun LoyaltyProgramAdScreen(viewModel: LoyaltyProgramAdViewModel) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    LoyaltyAdContent(
        state = LoyaltyAdUiState(state.title.orEmpty(), state.items, state.status),
        onNavigateToSource = viewModel::navigateBack,
        onStartClicked = viewModel::onNextClick,
    )
}
