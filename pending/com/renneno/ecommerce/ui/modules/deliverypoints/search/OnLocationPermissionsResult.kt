package com.renneno.ecommerce.ui.modules.deliverypoints.search

import kotlinx.coroutines.flow.update

suspend fun DeliveryPointsViewModel.onLocationPermissionsResult(permissionsGranted: Boolean) {
    try {
        // Points near the user are only looked up once, when permission is granted
        if (permissionsGranted && searchState.value.deliveryPointsByLocation == null) {
            _searchState.update { it.copy(isLoading = true) }

            val location = locationProvider.getLocation()
            // With no location available the result is an empty list, not null, so the lookup is
            // not repeated on the next grant.
            val deliveryPoints = if (location == null) {
                emptyList()
            } else {
                deliveryPointsUseCase.getDeliveryPointsByLocation(
                    location.latitude,
                    location.longitude,
                    5.0f,
                    navArgs.kind,
                )
            }

            _searchState.update {
                it.copy(
                    deliveryPointsByLocation = deliveryPoints,
                )
            }
        }

        // The granted flag is stored even when the lookup is skipped or denied.
        _searchState.update {
            it.copy(
                permissionsGranted = permissionsGranted,
            )
        }
    } catch (error: Exception) {
        handleCoroutineException(error)
    } finally {
        // Clears loading on every path, including a thrown location or lookup error.
        _searchState.update {
            it.copy(isLoading = false)
        }
    }
}
