/*
 * Loads the cart's estimated delivery time into the map state; a failure goes to
 * handleCoroutineException and leaves the state unchanged.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.map

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.await

internal suspend fun DeliveryPointsMapViewModel.loadEstimatedDeliveryTime() {
	try {
		val deliveryTimeEstimation = cartRepository.getEstimatedDeliveryTime().await()
		stateFlow.update {
			it.copy(
				estimatedDeliveryTime = deliveryTimeEstimation.deliveryTime
			)
		}
	} catch (e: Exception) {
		handleCoroutineException(e)
	}
}
