/*
 * Hands the newest fix of a fused location batch to the tracker's current callback and then
 * unregisters itself from the fused client.
 */
package app.core

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(val tracker: LocationTracker) : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        val cb = this.tracker.onLocationResult
        if (cb != null) {
            val locations = locationResult.locations
            // The list is ordered oldest to newest, so with three fixes index 2 is passed; an
            // empty batch gives null.
            cb.invoke(if (locations.size == 0) null else locations.get(locations.size - 1))
        }
        // Only a single result is needed, so this callback unregisters itself.
        val client: FusedLocationProviderClient = this.tracker.fusedClient
        client.removeLocationUpdates(this)
    }
}
