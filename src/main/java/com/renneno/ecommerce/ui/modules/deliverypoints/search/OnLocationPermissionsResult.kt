package com.renneno.ecommerce.ui.modules.deliverypoints.search

import kotlinx.coroutines.flow.update

suspend fun DeliveryPointsViewModel.onLocationPermissionsResult(permissionsGranted: Boolean) {
    try {
        // Points near the user are looked up when permission is granted and none are held yet
        if (permissionsGranted && searchState.value.nearbyPoints.isEmpty()) {
            searchState.update { it.copy(isLoading = true) }

            val location = locationRepository.requestCurrentLocation()
            // With no location available the result is an empty list (and a later grant looks
            // again).
            val deliveryPoints = if (location == null) {
                emptyList()
            } else {
                getDeliveryPointsUseCase.getNearbyDeliveryPoints(
                    location.latitude,
                    location.longitude,
                    5.0f,
                    navArgs.kind,
                )
            }

            searchState.update {
                it.copy(
                    nearbyPoints = deliveryPoints,
                )
            }
        }

        // The granted flag is stored even when the lookup is skipped or denied.
        searchState.update {
            it.copy(
                isLocationAvailable = permissionsGranted,
            )
        }
    } catch (error: Exception) {
        handleCoroutineException(error)
    } finally {
        // Clears loading on every path, including a thrown location or lookup error.
        searchState.update {
            it.copy(isLoading = false)
        }
    }
}
