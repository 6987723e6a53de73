/*
 * After the address changes, reloads the schedule for it and then checks the address, updating
 * state after each step while loading is shown.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

import kotlinx.coroutines.rx3.await

internal suspend fun ReturnsShipmentViewModel.onEditShippingAddressBody() {
    isLoading.setValue(true)
    runCatching {
        repository.getRmaSchedule(address = state.address!!).await()
    }.onFailure {
        handleError(it)
        // Clearing the times on failure keeps slots for the previous address from staying
        // selectable.
        state = state.copy(
            availableTimes = emptyList(),
            scheduleError = it.message,
        )
        updateState()
    }.onSuccess {
        state = state.copy(
            availableTimes = it,
            scheduleError = null,
        )
        updateState()
    }
    runCatching {
        // If the check fails, isAddressValid keeps its previous value.
        addressService.checkAddress(state.address!!)
    }.onFailure { handleError(it) }
        .onSuccess {
            state = state.copy(isAddressValid = it)
            updateState()
        }
    isLoading.setValue(false)
}
