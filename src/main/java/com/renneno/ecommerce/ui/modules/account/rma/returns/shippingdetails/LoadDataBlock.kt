/*
 * Loads agreements and pickup time slots for the current address into the UI state, then refreshes
 * the items, with loading shown throughout. If either request fails, the failure is logged and
 * that request falls back to an empty list.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails

import com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time.ReturnTimeUiModel

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive

import timber.log.Timber

internal suspend fun ReturnShippingDetailsViewModel.loadDataBlock() {
    loading.value = true
    val agreements = runCatching {
        rmaRepository.getAgreements()
    }.onFailure {
        // ensureActive throws if this coroutine was cancelled, so a cancelled load stops instead
        // of saving empty defaults.
        if (it is CancellationException) coroutineContext.ensureActive()
        Timber.d(it)
    }.getOrDefault(emptyList())
    var timetableError: String? = null
    val timeHour = runCatching {
        // A null address throws here and is caught, so it ends up as the timetable error.
        rmaRepository.getTimetableScheduleList(uiState.address!!)
    }.onFailure {
        if (it is CancellationException) coroutineContext.ensureActive()
        Timber.d(it)
        timetableError = it.message
    }.getOrDefault(emptyList())

    uiState = uiState.copy(
        agreements = agreements,
        timeList = timeHour.map {
            ReturnTimeUiModel(
                from = it.from,
                to = it.to,
            )
        },
        timeListErrorMessage = timetableError,
    )
    updateItems()
    loading.value = false
}
