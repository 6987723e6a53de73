/*
 * Sends the availability-notification request using the product, variant and email held in the
 * view model's state, with isLoading set for the duration of the call. On success it posts an
 * ActionToConfirmDialog for the product from the view model's args. Any throwable goes to
 * handleNotifyError instead, and the finally block clears isLoading on both paths.
 */
package com.renneno.ecommerce.ui.modules.availability.notify

import availability.ActionToConfirmDialog
import availability.AvailabilityNotifyViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

class NotifyWhenProductAvailable(
    private val viewModel: AvailabilityNotifyViewModel,
) {

    // region invoke
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isLoading = true) }
        try {
            with(viewModel.uiStateFlow.value) {
                // Reads product, variant and email from uiStateFlow at call time, so edits made
                // while loading are not included.
                viewModel.productRepository.notifyWhenAvailable(
                    product = product,
                    requestBody = productVariant,
                    email = email,
                ).await()
            }
            viewModel.postCommand(ActionToConfirmDialog(viewModel.args.product))
        } catch (throwable: Throwable) {
            viewModel.handleNotifyError(throwable)
        } finally {
            viewModel.uiState.update { it.copy(isLoading = false) }
        }
    }
    // endregion
}
