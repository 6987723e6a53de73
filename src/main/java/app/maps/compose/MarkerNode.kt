/*
 * Ties one map marker to its MarkerState: attaching publishes the marker into the state, while
 * clearing or removal unpublishes it and then removes the marker from the map.
 */
package app.maps.compose

import android.os.RemoteException
import androidx.compose.runtime.CompositionContext
import com.google.android.gms.maps.model.RuntimeRemoteException
import functions.MarkerCallback
import com.google.android.gms.maps.model.Marker as MapMarker

public class MarkerNode(
    public val compositionContext: CompositionContext,
    public val marker: MapMarker,
    public val markerState: MarkerState,
    public var onMarkerClick: Function1<*, *>,
    public var onInfoWindowClick: Function1<*, *>,
    public var onInfoWindowClose: Function1<*, *>,
    public var onInfoWindowLongClick: Function1<*, *>,
) : MapElementNode {
    public var onMarkerDragStart: MarkerCallback? = null
    public var onMarkerDragEnd: MarkerCallback? = null

    override fun onCleared() {
        // Clearing the state first means it no longer refers to this marker even if remove then
        // throws.
        markerState.setMarker(null)
        val marker = this.marker
        try {
            // Transaction 1 removes the marker from the map.
            marker.remove()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    override fun onAttached() {
        // setMarker throws if the state already holds any marker, this one included, so a second
        // attach needs a clear or removal in between.
        markerState.setMarker(marker)
    }

    override fun onRemoved() {
        markerState.setMarker(null)
        val marker = this.marker
        try {
            // Transaction 1 removes the marker from the map.
            marker.remove()
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
