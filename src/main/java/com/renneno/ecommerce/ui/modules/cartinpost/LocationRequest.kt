package com.renneno.ecommerce.ui.modules.cartinpost

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager

/*
 * The older InPost screen's location request (declared nowhere; written from its fragment's calls): the device's last
 * known location, or the denial when the app may not read it.
 */

/** A location request under way. */
interface LocationRequest

/** One that can be cancelled: [cancel] stops its answer. */
class CancellableLocationRequest : LocationRequest {
    var cancelled = false
    fun cancel() { cancelled = true }
}

object LastKnownLocation {
    /** Asks for the location and hands it to [callback] (null and true when the permission is denied). */
    @JvmStatic
    fun request(activity: Activity, callback: Function2<Location?, Boolean, Unit>): LocationRequest {
        val request = CancellableLocationRequest()
        if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callback(null, true)
            return request
        }
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val location = manager.getProviders(true).firstNotNullOfOrNull { manager.getLastKnownLocation(it) }
        if (!request.cancelled) callback(location, false)
        return request
    }
}
