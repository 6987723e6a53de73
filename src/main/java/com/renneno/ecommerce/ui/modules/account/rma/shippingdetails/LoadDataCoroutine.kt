/*
 * Fetches pickup dates and the address's time slots under the loading flag, then publishes both,
 * with any slot error, in a single state copy. A failed dates call is only logged and leaves an
 * empty list.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails

import com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time.RmaTimeUiModel

internal class LoadDataCoroutine(
    private val viewModel: RmaShippingDetailsViewModel
) {
    suspend operator fun invoke() {
        viewModel.loading.value = true
        val dates = try {
            viewModel.rmaRepository.getDates()
        } catch (e: Throwable) {
            viewModel.logError(e)
            listOf()
        }

        var errorMessage: String? = null

        val timeSlots = try {
            // A null address throws inside the try, so it too ends as empty slots carrying the
            // exception message.
            viewModel.rmaRepository.getTimetableScheduleList(viewModel.state.address!!)
        } catch (e: Throwable) {
            viewModel.logError(e)
            errorMessage = e.message
            listOf()
        }.map { RmaTimeUiModel(to = it.to, from = it.from) }

        viewModel.state = viewModel.state.copy(
            dates = dates,
            timeSlots = timeSlots,
            errorMessage = errorMessage
        )
        viewModel.notifyStateChanged()
        viewModel.loading.value = false
    }
}
