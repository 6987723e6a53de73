/*
 * Refreshes pickup time slots and address validity after the shipping address changes, with
 * loading shown for the whole run. The two requests run one after another. Each one writes its own
 * fields into the UI state and calls updateItems, so the items show each step.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

import com.renneno.ecommerce.data.api.models.RmaScheduleItem
import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import timber.log.Timber

internal suspend fun ReturnShippingDetailsViewModel.onEditShippingAddressBlock() {
    loading.value = true

    runCatching {
        rmaRepository.getTimetableScheduleList(uiState.address!!)
    }.onSuccess { result: List<RmaScheduleItem> ->
        uiState = uiState.copy(
            timeList = result.map {
                ReturnTimeUiModel(
                    from = it.from,
                    to = it.to,
                )
            },
            timeListErrorMessage = null,
        )
        updateItems()
    }.onFailure {
        if (it is CancellationException) coroutineContext.ensureActive()
        Timber.d(it)
        // A failed fetch clears the old slots so times for the previous address are not offered,
        // and keeps the error message for the time dialog.
        uiState = uiState.copy(
            timeList = emptyList(),
            timeListErrorMessage = it.message,
        )
        updateItems()
    }

    runCatching {
        isShippingAddressValidUseCase.validateAddress(uiState.address!!)
    }.onFailure {
        if (it is CancellationException) coroutineContext.ensureActive()
        Timber.d(it)
        // A validation call that throws counts as an invalid address.
        uiState = uiState.copy(
            isAddressValid = false,
        )
        updateItems()
    }.onSuccess { result ->
        uiState = uiState.copy(
            isAddressValid = result,
        )
        updateItems()
    }

    loading.value = false
}
