// Stand-in for maps-compose's Google map (GoogleMap, Marker, the camera and its CameraUpdateFactory). The real map is
// drawn by Google Play services, which this host doesn't have: its MapView shows no map, no markers and takes no tap,
// and CameraUpdateFactory throws until the map SDK has started. This one draws the markers as a list, each a row with
// its position ("Marker" to accessibility) whose tap goes to the marker's onClick; a tap beside them is the map's
// onMapClick. The camera keeps the last update it was moved or animated to (a point or bounds), as the map would.
package mapstandin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.VisibleRegion

/** Where the camera is to go: a point or bounds to fit. */
class CameraUpdate(val target: LatLng? = null, val bounds: LatLngBounds? = null)

object CameraUpdateFactory {
    fun newLatLng(latLng: LatLng) = CameraUpdate(target = latLng)
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int) = CameraUpdate(target = bounds.center, bounds = bounds)
}

/** What the map shows: after a move to bounds, those bounds (none before). */
class Projection(val visibleRegion: VisibleRegion)

class CameraPositionState {
    var update by mutableStateOf<CameraUpdate?>(null)
    val projection: Projection? get() = update?.bounds?.let {
        Projection(VisibleRegion(it.southwest, LatLng(it.southwest.latitude, it.northeast.longitude),
            LatLng(it.northeast.latitude, it.southwest.longitude), it.northeast, it))
    }
    fun move(update: CameraUpdate) { this.update = update }
    suspend fun animate(update: CameraUpdate) = move(update)
    /** At once, whatever the duration: the stand-in draws no camera movement. */
    suspend fun animate(update: CameraUpdate, durationMs: Int) = move(update)
}

@Composable
fun rememberCameraPositionState() = remember { CameraPositionState() }

class MarkerState(val position: LatLng)

@Composable
fun rememberMarkerState(position: LatLng) = remember { MarkerState(position) }

/** The map's own controls; the stand-in draws none. */
class MapUiSettings(val zoomControlsEnabled: Boolean = true)

@Composable
fun GoogleMap(modifier: Modifier = Modifier, cameraPositionState: CameraPositionState = rememberCameraPositionState(),
              uiSettings: MapUiSettings = MapUiSettings(),
              onMapClick: (LatLng) -> Unit = {}, onMapLoaded: () -> Unit = {}, content: @Composable () -> Unit = {}) {
    // There is no tile loading here: the map is loaded once it is first drawn.
    LaunchedEffect(Unit) { onMapLoaded() }
    Column(modifier.clickable { onMapClick(cameraPositionState.update?.target ?: LatLng(0.0, 0.0)) }) { content() }
}

@Composable
fun Marker(state: MarkerState, onClick: (MarkerState) -> Boolean = { false }) {
    Text("${state.position.latitude}, ${state.position.longitude}",
        Modifier.semantics { contentDescription = "Marker" }.clickable { onClick(state) }.padding(8.dp))
}
