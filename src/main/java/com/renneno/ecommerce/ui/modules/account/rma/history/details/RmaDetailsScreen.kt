/*
 * Connects the return-details UI to its view model. RmaDetailsScreen collects the state and turns
 * each event from the stateless RmaDetailsContent into either a back action or a navigation
 * command. RmaDetailsContent lays out a Scaffold in which the top bar and the body share the same
 * state and event callback.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history.details

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.rma.details.ActionRmaDetailsToProductCard
import app.rma.details.ActionRmaDetailsToRmaProducts
import rmadetails.BackClicked
import app.rma.details.ProductClicked
import rmadetails.RmaDetailsEvent
import app.rma.details.RmaDetailsUiState
import rmadetails.RmaProductsClicked
import theme.AppColors

@Composable
fun RmaDetailsScreen(viewModel: RmaDetailsViewModel) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // BackClicked and RmaProductsClicked are matched as objects, while ProductClicked is matched
    // by type because it carries a sku.
    RmaDetailsContent(uiState) { event ->
        when (event) {
            BackClicked -> {
                viewModel.onBack()
            }

            // Reuses this screen's rmaId and isInStoreRma so that the products screen loads the
            // same return from the same online or in-store source, with the toolbar and nav bar
            // hidden.
            RmaProductsClicked -> {
                viewModel.postCommand(
                    ActionRmaDetailsToRmaProducts(
                        rmaId = viewModel.args.rmaId,
                        showToolbar = false, showNavBar = false,
                        isInStoreRma = viewModel.args.isInStoreRma
                    )
                )
            }

            is ProductClicked -> {
                viewModel.postCommand(ActionRmaDetailsToProductCard(productSku = event.sku))
            }
        }
    }
}

@Composable
fun RmaDetailsContent(
    uiState: RmaDetailsUiState,
    onEvent: (RmaDetailsEvent) -> Unit
) {
    // The body receives the Scaffold's inner padding so its content is not drawn under the top
    // bar.
    Scaffold(
        containerColor = AppColors.Swatch3,
        topBar = {
            RmaDetailsTopBar(
                state = uiState,
                onEvent = onEvent
            )
        },
        content = {
            RmaDetailsBody(
                state = uiState,
                onEvent = onEvent,
                padding = it
            )
        }
    )
}
