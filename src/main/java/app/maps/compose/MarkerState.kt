/*
 * Keeps a marker's position, drag flags and attached map marker in Compose MutableState cells, so
 * compositions reading them recompose on change; setMarker allows at most one attached marker at a
 * time.
 */
package app.maps.compose

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.DragState
import com.google.android.gms.maps.model.Marker as MapMarker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

public class MarkerState(position: LatLng?) {
    public val _isDragging: MutableState<Boolean> = mutableStateOf(false)
    public val _position: MutableState<LatLng?> = mutableStateOf(position)
    public val _dragState: MutableState<DragState> = mutableStateOf(DragState.END)

    public val _marker: MutableState<MapMarker?> = mutableStateOf(null)

    public fun setMarker(marker: MapMarker?) {
        val holder = _marker
        // Null to null is a no-op, marker to marker throws even for the same marker, and null to
        // marker or marker to null assigns.
        if (holder.value == null && marker == null) {
            return
        }
        if (holder.value != null && marker != null) {
            throw IllegalStateException("MarkerState may only be associated with one Marker at a time.")
        }
        holder.value = marker
    }

    public fun setPosition(position: LatLng) {
        _position.value = position
    }
}
