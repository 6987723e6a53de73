/*
 * Turns each RmaHistoryUiEvent from the screen into a view model action. Most events post a
 * navigation command for the fragment to carry out. Page selection writes currentPage into state
 * directly. Back depends on how the screen was opened. As a function type it can be passed
 * straight to the screen as its event callback.
 */
package com.renneno.ecommerce.ui.modules.account.rma.history

import app.ui.compose2.ActionRmaHistoryToProduct
import app.ui.compose2.ActionRmaHistoryToDrasaRio
import app.ui.compose2.ActionRmaHistoryToRmaDetails
import app.ui.compose2.ActionRmaHistoryToRmaInfo
import app.ui.compose2.BackClicked
import app.ui.compose2.OrderListClicked
import app.ui.compose2.PageClicked
import app.ui.compose2.ProductAddToCartClicked
import app.ui.compose2.ProductClicked
import app.ui.compose2.ReturnClicked
import app.ui.compose2.RmaHistoryUiEvent
import app.ui.compose2.RmaInfoClicked
import androidx.navigation.ActionOnlyNavDirections as NavigateAction
import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

/**
 * Holds only the view model. Every branch reads or writes through it, so one handler serves one
 * view model instance.
 */
internal class RmaHistoryScreenEventHandler(
    private val viewModel: RmaHistoryViewModel,
) : (RmaHistoryUiEvent) -> Unit {
    override fun invoke(event: RmaHistoryUiEvent) {
        // Return clicks pass both the RMA id and its in-store flag to the details destination.
        // Product clicks pass only the sku. Add-to-cart passes the whole product object.
        when (event) {
            BackClicked -> {
                // Back goes to the account screen only when the screen was opened from a return's
                // success; otherwise it calls retry, which the fragment answers by going back.
                if (viewModel.screenArgs.isFromReturnsSuccess) {
                    viewModel.postCommand(
                        NavigateAction(
                            R.id.action_rma_history_to_account,
                        ),
                    )
                } else viewModel.retry()
            }

            // Order list and account use plain action ids with no arguments, unlike the generated
            // directions used for RMA info, details and products.
            OrderListClicked ->
                viewModel.postCommand(
                    NavigateAction(
                        R.id.action_rma_history_to_order_list,
                    ),
                )

            // Built with no arguments, the same directions the fragment uses when a variant
            // product arrives.
            RmaInfoClicked ->
                viewModel.postCommand(
                    ActionRmaHistoryToRmaInfo(),
                )

            is PageClicked -> viewModel.state.update { it.copy(currentPage = event.page) }
            is ReturnClicked ->
                viewModel.postCommand(
                    ActionRmaHistoryToRmaDetails(
                        rmaId = event.rma.id,
                        isInStoreRma = event.rma.isInStoreRma,
                    ),
                )

            is ProductAddToCartClicked ->
                viewModel.postCommand(
                    ActionRmaHistoryToDrasaRio(
                        product = event.product,
                    ),
                )

            is ProductClicked ->
                viewModel.postCommand(
                    ActionRmaHistoryToProduct(event.product.sku),
                )
        }
    }
}
