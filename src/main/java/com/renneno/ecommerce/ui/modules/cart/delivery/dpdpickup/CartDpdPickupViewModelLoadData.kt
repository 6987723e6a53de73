/*
 * Loads pickup points for the address and stores them with its title; any failure goes to
 * handleError.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup

internal suspend fun CartDpdPickupViewModel.loadData() {
    runCatching {
        // A null city or street also fails here and so reaches handleError.
        repository.getPoints(address.city!!, address.street!!)
    }.onFailure {
        handleError(it)
    }.onSuccess { points ->
        title.value = addressTitle(address)
        pickupPoints.value = points
        selectedPoints = points
        timber.log.Timber.Forest.d("Load DPD pickup map: ${addressTitle(address)}")
    }
    isLoading.value = false
}
