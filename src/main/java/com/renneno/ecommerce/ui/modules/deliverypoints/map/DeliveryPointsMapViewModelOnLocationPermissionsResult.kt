/*
 * Handles the location permission result by showing either the preselected point or points near
 * the user. isLoading is set at the start and cleared in finally, including when an exception is
 * handled.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.map

import com.renneno.ecommerce.ui.modules.deliverypoints.composables.boundsOf
import kotlinx.coroutines.flow.update

internal suspend fun DeliveryPointsMapViewModel.onLocationPermissionsResult(permissionsGranted: Boolean) {
	stateFlow.update { it.copy(isLoading = true) }
	try {

		// A preselected point takes precedence over the user's location
		if (navArgs.selectedPoint != null) {
			// The preselected point becomes the whole points list, so no others are shown.
			val filteredPoints = listOf(navArgs.selectedPoint!!)
			stateFlow.update {
				it.copy(
					points = filteredPoints,
					selectedPoint = navArgs.selectedPoint,
					bottomSheetHidden = true,
				)
			}
			// The event is sent only when boundsOf returns non-null bounds for the list.
			filteredPoints.boundsOf()?.let { mutableEvents.send(it) }
		} else if (permissionsGranted) {
			val coordinates = locationRepository.requestCurrentLocation()
			// A null location adds no points and shows no message.
			if (coordinates != null) fetchAndShowPointsByLocation(
				coordinates.latitude,
				coordinates.longitude,
				5f
			)
		}

	} catch (e: Exception) {
		handleCoroutineException(e)
	} finally {
		stateFlow.update { it.copy(isLoading = false) }
	}
}
