package app.deliverypoints2

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel

/**
 * Immutable snapshot of the delivery points screen. isLocationAvailable is null when location
 * state is not known. Null point lists mean no results have been loaded yet.
 */
data class DeliveryPointsUiState(
    val isLoading: Boolean,
    val isMapEnabled: Boolean,
    val isSearchOnMapMode: Boolean,
    val isPointsSelectable: Boolean,
    val isLocationAvailable: Boolean?,
    val isSearchMode: Boolean,
    val deliveryPointKind: DeliveryPointKind,
    val searchQuery: String,
    val searchPoints: List<DeliveryPointUiModel>?,
    val nearbyPoints: List<DeliveryPointUiModel>?,
    val selectedPoint: DeliveryPointUiModel?,
    val estimatedDeliveryTime: String?,
)
