package yk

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
interface f_2

/** One that can be cancelled: [a] stops its answer. */
class e_2 : f_2 {
    var cancelled = false
    fun a() { cancelled = true }
}

object c_2 {
    /** Asks for the location and hands it to [callback] (null and true when the permission is denied). */
    @JvmStatic
    fun a(activity: Activity, callback: Function2<Location?, Boolean, Unit>): f_2 {
        val request = e_2()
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
