/*
 * Fetches points around the given camera position when search area is clicked, and clears
 * isLoading in finally, even after a handled exception.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.map

import app.storemap.AppLatLng
import kotlinx.coroutines.flow.update

internal suspend fun DeliveryPointsMapViewModel.onSearchAreaClicked(cameraPosition: AppLatLng) {
	try {
		fetchAndShowPointsByLocation(
			cameraPosition.latitude,
			cameraPosition.longitude,
			5f
		)
	} catch (e: Exception) {
		handleCoroutineException(e)
	} finally {
		stateFlow.update { it.copy(isLoading = false) }
	}
}
