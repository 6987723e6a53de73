package app.deliverypoints2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import com.google.android.gms.maps.model.LatLng
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import mapstandin.Marker
import mapstandin.rememberMarkerState

/**
 * One map marker per delivery point; a tap on a marker hands its point on (the marker variant of
 * DeliveryPointMarkers, whose compiled form waits in pending/; the stand-in map draws no icons).
 */
@Composable
fun DeliveryPointMarkers(
    deliveryPoints: List<DeliveryPointUiModel>,
    deliveryPointKind: DeliveryPointKind,
    onMarkerClick: (DeliveryPointUiModel) -> Unit,
) {
    for (point in deliveryPoints) {
        key(point.id) {
            Marker(rememberMarkerState(LatLng(point.lat, point.lng)), onClick = { onMarkerClick(point); true })
        }
    }
}
