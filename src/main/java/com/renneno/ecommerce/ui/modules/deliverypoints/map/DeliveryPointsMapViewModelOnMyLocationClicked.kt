/*
 * Fetches points around the user's current location, or shows a message when no location is
 * available; isLoading is only cleared here, never set.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.map

import kotlinx.coroutines.flow.update
import pl.com.renneno.ecommerce.R

internal suspend fun DeliveryPointsMapViewModel.onMyLocationClicked() {
	try {
		val coordinates = locationRepository.requestCurrentLocation()
		if (coordinates != null) fetchAndShowPointsByLocation(
			coordinates.latitude,
			coordinates.longitude,
			1f
		) else showMessage(R.string.delivery_points_my_location_empty)

	} catch (e: Exception) {
		handleCoroutineException(e)
	} finally {
		stateFlow.update { it.copy(isLoading = false) }
	}
}
