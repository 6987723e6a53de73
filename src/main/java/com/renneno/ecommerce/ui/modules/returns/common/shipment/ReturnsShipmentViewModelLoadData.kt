/*
 * Loads the user's banks and then the schedule for the current address, turning each failure into
 * an empty list, then saves both to state and refreshes the view.
 */
package com.renneno.ecommerce.ui.modules.returns.common.shipment

import kotlinx.coroutines.rx3.await

internal suspend fun ReturnsShipmentViewModel.loadDataBody() {
    isLoading.setValue(true)
    val userBanks = runCatching {
        repository.getUserBanks().await()
    }.onFailure { handleError(it) }
        .getOrDefault(emptyList())
    var error: String? = null
    val availableTimes = runCatching {
        // A failure here, including a null address, is handled and its message saved as
        // scheduleError.
        repository.getRmaSchedule(address = state.address!!).await()
    }.onFailure {
        handleError(it)
        error = it.message
    }.getOrDefault(emptyList())
    state = state.copy(
        userBanks = userBanks,
        availableTimes = availableTimes,
        scheduleError = error,
    )
    updateState()
    isLoading.setValue(false)
}
