/*
 * Ignores the settings response it receives and starts a last-known-location read, passing the
 * result to LocationReadCallback.
 */
package com.renneno.ecommerce.util

import ac.LocationResultListener
import com.google.android.gms.location.LocationSettingsResponse

internal class LocationCheckCallback(
    val manager: LocationManger,
) : (LocationSettingsResponse) -> Unit {
    override fun invoke(response: LocationSettingsResponse) {
        // A new listener is built on each run and is used only when no last location exists.
        val callback = LocationResultListener(manager)
        manager.fusedLocationProviderClient.lastLocation
            .addOnSuccessListener(LocationReadCallback(manager, callback))
    }
}
