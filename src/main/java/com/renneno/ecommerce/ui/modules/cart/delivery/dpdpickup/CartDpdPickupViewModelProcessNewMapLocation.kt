/*
 * Fetches pickup points for a map position and zoom and replaces the shown list; unlike loadData,
 * it leaves title, selectedPoints and isLoading unchanged.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup

import com.renneno.ecommerce.data.api.models.DpdPickupPointLocation

internal suspend fun CartDpdPickupViewModel.processNewMapLocation(
    location: DpdPickupPointLocation,
) {
    runCatching {
        repository.getPointsByLocation(
            location.lat,
            location.lng,
            location.zoom
        )
    }.onFailure {
        handleError(it)
    }.onSuccess { points ->
        pickupPoints.value = points
    }
}
