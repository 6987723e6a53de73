package app.deliverypoints2

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel

/**
 * Immutable snapshot of the delivery points screen. isLocationAvailable is null when location
 * state is not known. The fields are named as the screen (DeliveryPointsScreenKt) reads them.
 */
data class DeliveryPointsUiState(
    val isLoading: Boolean = false,
    val isMapEnabled: Boolean,
    val isSearchFocused: Boolean = false,
    val isPointsSelectable: Boolean,
    val isLocationAvailable: Boolean? = null,
    val isNearbyShown: Boolean = false,
    val kind: DeliveryPointKind,
    val title: String = "",
    val query: String = "",
    val points: List<DeliveryPointUiModel> = emptyList(),
    val nearbyPoints: List<DeliveryPointUiModel> = emptyList(),
    val selectedPoint: DeliveryPointUiModel?,
    val estimatedDeliveryTime: String? = null,
)
