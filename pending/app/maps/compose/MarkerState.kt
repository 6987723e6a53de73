package app.maps.compose

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.DragState
import mapmodel.MapMarker
import runtime.MutableValue
import runtime.MutableValueImpl

public class MarkerState(position: LatLng?) {
    public val _isDragging: MutableValue = androidx.compose.runtime.g_2.i(false)
    public val _position: MutableValue = androidx.compose.runtime.g_2.i(position)
    public val _dragState: MutableValue = androidx.compose.runtime.g_2.i(DragState.END)

    public val _marker: MutableValue = androidx.compose.runtime.g_2.i(null)

    /**
     * Null over null is a no-op, and null over a marker clears it. A marker over any marker
     * throws, even the same one, so a node must detach before attaching again.
     */
    public fun setMarker(marker: MapMarker?) {
        val holder = _marker as MutableValueImpl
        if (holder.getValue() == null && marker == null) {
            return
        }
        if (holder.getValue() != null && marker != null) {
            throw IllegalStateException("MarkerState may only be associated with one Marker at a time.")
        }
        holder.setValue(marker)
    }

    public fun setPosition(position: LatLng) {
        (_position as MutableValueImpl).setValue(position)
    }
}
