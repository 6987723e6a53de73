package app.deliverypoints

import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel

/**
 * An event of the delivery points map, as its view model's onEvent takes it (the event classes
 * name it PermissionResult).
 */
interface PermissionResult

typealias DeliveryPointsMapEvent = PermissionResult

/** Load the map again. */
object Retry : PermissionResult

/** The point's details sheet is closed. */
object AccountViewModel : PermissionResult

/** "My location": points near the device's location. */
object DescriptionContent : PermissionResult

/** The point in the details sheet is chosen. */
object AppsFlyerHelper : PermissionResult

/** Search the points by text instead. */
object AppComponent : PermissionResult

/** The map's state, as its view model and screen use it. */
data class DeliveryPointsMapUiState(
    val isLoading: Boolean,
    val isPointsSelectable: Boolean,
    val pointsKind: DeliveryPointKind,
    val points: List<DeliveryPointUiModel>,
    val selectedPoint: DeliveryPointUiModel?,
    val isDetailsVisible: Boolean,
    val estimatedDeliveryTime: String?,
    val bottomSheetHidden: Boolean = false,
)
