/*
 * Replaces the shown pickup points with search results and leaves selectedPoints as it is.
 */
package com.renneno.ecommerce.ui.modules.cart.delivery.dpdpickup

import com.renneno.ecommerce.data.api.models.DpdPickupPoint

internal fun CartDpdPickupViewModel.onSearchPointsReceived(points: List<DpdPickupPoint>) {
    pickupPoints.value = points
}
