package com.renneno.ecommerce.ui.modules.availability.notify

import com.renneno.ecommerce.ui.base.viewmodel.postCommand
import kotlinx.coroutines.flow.update

/**
 * Sends the availability-notification request for the product, variant and email in the current
 * form state, then asks the screen to show the confirmation dialog.
 */
class NotifyWhenProductAvailable(
    private val viewModel: AvailabilityNotifyViewModel,
) {

    // region invoke
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isLoading = true) }
        try {
            with(viewModel.stateHolder.value) {
                // Reads product, variant and email from stateHolder at call time, so edits made
                // while loading are not included.
                viewModel.productRepository.requestAvailabilityNotification(
                    product = product,
                    size = productVariant,
                    email = email,
                ).await()
            }
            // Runs only after await() returns without throwing, so the confirm dialog never shows
            // for a failed request.
            viewModel.postCommand(ActionToConfirmDialog(viewModel.args.product))
        } catch (throwable: Throwable) {
            viewModel.handleError(throwable)
        } finally {
            // Clears the flag on success, failure and cancellation alike, so the progress overlay
            // cannot stay stuck.
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
    }
    // endregion
}
