package app.core

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.os.WorkSource
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import app.util.rb_2

/**
 * Flow: permission check, then settings check, then one location update; every failure path
 * reports null to onLocationResult.
 */
class LocationTracker(fragment: Fragment) {
    var settingsPending = false
    var onLocationResult: ((Location?) -> Unit)? = null
    val context: Context = fragment.requireContext()
    val fusedClient: qy.a_2
    val locationRequest: LocationRequest

    init {
        val noOptions = ox.b_2.y
        val settings = ox.e_2.c
        val api = qy.a_2.k
        this.fusedClient = qy.a_2(
            context,
            api, noOptions, settings
        )
        rb_2.c(100)
        // Min and max over two constants give 1000 ms and 20000 ms, with a 20000 ms interval and
        // priority 100.
        val minUpdateInterval = Math.min(1000L, 20000L)
        val maxUpdateDelay = Math.max(0L, 20000L)
        val workSource = WorkSource(null)
        this.locationRequest = LocationRequest(100, 20000L, minUpdateInterval, maxUpdateDelay, Long.MAX_VALUE, Long.MAX_VALUE, Int.MAX_VALUE, 0f, true, 20000L, 0, 0, false, workSource, null)
    }

    /**
     * Launchers are registered while the fragment is built, since activity result launchers must
     * exist before the fragment is started.
     */
    val permissionLauncher = fragment.Q(LocationResultCallback(this, 0), n1.a_2(3))
    val settingsLauncher = fragment.Q(LocationResultCallback(this, 1), n1.a_2(5))

    fun requestLocation(onLocationResult: (Location?) -> Unit) {
        // Only the latest callback is kept; a second call replaces the first before its result
        // arrives.
        this.onLocationResult = onLocationResult
        this.requestPermissionIfNeeded()
    }

    fun requestPermissionIfNeeded() {
        try {
            // A result of 0 means permission granted, matching PackageManager.PERMISSION_GRANTED.
            if (s8.c_2.a(
                    this.context, "android.permission.ACCESS_FINE_LOCATION"
                ) == 0
            ) {
                this.checkLocationSettings()
            } else {
                this.permissionLauncher.a("android.permission.ACCESS_FINE_LOCATION")
            }
        } catch (e: Exception) {
            uc0.c_2.a.e(e, "Error checking permission")
            this.onLocationResult?.invoke(null)
        }
    }

    fun checkLocationSettings() {
        val noOptions = ox.b_2.y
        val settings = ox.e_2.c
        val api = qy.a_2.k
        val settingsClient: ox.f_2 = jx.a_2(this.context, api, noOptions, settings)
        val requests = ArrayList<LocationRequest>()
        val lr = this.locationRequest
        if (lr != null) {
            requests.add(lr)
        }
        val settingsRequest = LocationSettingsRequest(requests, false, false)
        // Builds the settings check call and starts updates once the settings are satisfied.
        val apiCall = i7.v0_2.b()
        apiCall.d = m00.i_2(12, settingsRequest)
        apiCall.b = 2426
        val task = settingsClient.d(0, apiCall.a())
        task.e(hz.h_2.a) { startLocationUpdates(LocationUpdateCallback(this)) }
        task.l { exception ->
            if (exception is ResolvableApiException && !settingsPending) {
                settingsPending = true
                settingsLauncher.a(IntentSenderRequest.Builder(exception.resolution).build())
            } else {
                onLocationResult?.invoke(null)
            }
        }
    }

    fun startLocationUpdates(callback: xy.a_2) {
        try {
            this.fusedClient.e(this.locationRequest, callback, Looper.getMainLooper())
        } catch (e: Exception) {
            uc0.c_2.a.e(e, "Error requesting location updates")
            this.onLocationResult?.invoke(null)
        }
    }

    fun isLocationEnabled(): Boolean {
        val locationManager = this.context.getSystemService(LocationManager::class.java)
        if (locationManager != null) {
            // From API 28 a single system check is used; older versions count either the network
            // or gps provider as enabled.
            if (Build.VERSION.SDK_INT >= 28) {
                return a9.b_2.u(locationManager)
            }
            if (locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")) {
                return true
            }
        }
        return false
    }

    fun hasFinePermission(): Boolean {
        return s8.c_2.a(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0
    }
}
