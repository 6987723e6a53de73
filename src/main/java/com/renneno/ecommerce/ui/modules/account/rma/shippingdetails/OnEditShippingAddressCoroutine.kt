/*
 * Refreshes time slots and address validity after the shipping address changes, under the loading
 * flag. Each step publishes its own state update. A failed slot fetch clears the slots and stores
 * the error, while a failed validation is only logged and keeps the previous validity flag.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

import com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time.RmaTimeUiModel

internal class OnEditShippingAddressCoroutine(
    private val viewModel: RmaShippingDetailsViewModel
) {
    suspend operator fun invoke() {
        viewModel.loading.value = true
        val timeSlots = try {
            viewModel.rmaRepository.getTimetableScheduleList(viewModel.state.address!!)
        } catch (e: Throwable) {
            viewModel.logError(e)
            viewModel.state = viewModel.state.copy(timeSlots = emptyList(), errorMessage = e.message)
            viewModel.notifyStateChanged()
            null
        }
        // Null marks a failed fetch, whose state was already published in the catch block.
        if (timeSlots != null) {
            viewModel.state = viewModel.state.copy(
                timeSlots = timeSlots.map { RmaTimeUiModel(to = it.to, from = it.from) },
                errorMessage = null
            )
            viewModel.notifyStateChanged()
        }
        // Runs whatever the slot step's outcome. A null address throws inside this try and is
        // logged.
        val isAddressValid = try {
            viewModel.addressValidationService.validateAddress(viewModel.state.address!!)
        } catch (e: Throwable) {
            viewModel.logError(e)
            null
        }
        if (isAddressValid != null) {
            viewModel.state = viewModel.state.copy(isAddressValid = isAddressValid)
            viewModel.notifyStateChanged()
        }
        viewModel.loading.value = false
    }
}
