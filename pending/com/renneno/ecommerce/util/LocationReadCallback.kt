/*
 * Handles the last-known-location result: a present location goes straight to the manager's
 * onLocation hook, while null falls back to live updates through the listener.
 */
package com.renneno.ecommerce.util

import ac.LocationResultListener
import android.location.Location
import android.os.Looper

internal class LocationReadCallback(
    private val manager: LocationManger,
    private val listener: LocationResultListener,
) : (Location?) -> Unit {
    override fun invoke(location: Location?) {
        if (location == null) {
            // No last known location, so ask for updates on the main looper.
            manager.fusedLocationProviderClient.requestLocationUpdates(
                manager.locationSettings,
                listener,
                Looper.getMainLooper()
            )
        } else {
            // When onLocation is unset, this is skipped and the location is dropped.
            manager.onLocation?.invoke(location, false)
        }
    }
}
