/*
 * Gets one current location for a fragment through a chain of steps: permission check, location
 * settings check, then a fused location request. Each step calls the next on success, and the two
 * dialogs come back through LocationResultCallback, which re-enters the chain. Every failure or
 * refusal ends it by calling onLocationResult with null, and a delivered fix reaches it through
 * LocationUpdateCallback, which then stops the updates.
 */
package app.core

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.TaskExecutors
import timber.log.Timber

class LocationTracker(fragment: Fragment) {
    /**
     * True while the settings resolution dialog is showing, so a second failure does not launch it
     * twice.
     */
    var settingsPending = false
    /**
     * Holds the caller's callback for the running request; a new requestLocation replaces it.
     */
    var onLocationResult: ((Location?) -> Unit)? = null
    /**
     * requireContext throws unless the fragment is attached, so the tracker must be built while it
     * is.
     */
    val context: Context = fragment.requireContext()
    val fusedClient: FusedLocationProviderClient
    val locationRequest: LocationRequest

    init {
        this.fusedClient = LocationServices.getFusedLocationProviderClient(context)
        // Works out to 1000 ms, and the delay below to 20000 ms.
        val minUpdateInterval = Math.min(1000L, 20000L)
        val maxUpdateDelay = Math.max(0L, 20000L)
        // Priority 100 is high accuracy, with a 20000 ms interval.
        this.locationRequest = LocationRequest.Builder(100, 20000L).setMinUpdateIntervalMillis(minUpdateInterval)
            .setMaxUpdateDelayMillis(maxUpdateDelay).build()
    }

    /**
     * registerForActivityResult throws once the fragment is past CREATED, so the tracker has to be
     * constructed early; the cast to Any? output lets one callback class serve both contracts.
     */
    @Suppress("UNCHECKED_CAST")
    val permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission() as ActivityResultContract<String, Any?>, LocationResultCallback(this, 0))
    @Suppress("UNCHECKED_CAST")
    val settingsLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult() as ActivityResultContract<IntentSenderRequest, Any?>, LocationResultCallback(this, 1))

    /** The stores list's form: a position that arrives goes to the listener's onLocationChanged. */
    fun requestLocation(listener: android.location.LocationListener) = requestLocation { it?.let(listener::onLocationChanged) }

    /**
     * Entry point of the chain; the permission check decides whether a dialog is shown first.
     */
    fun requestLocation(onLocationResult: (Location?) -> Unit) {
        this.onLocationResult = onLocationResult
        this.requestPermissionIfNeeded()
    }

    fun requestPermissionIfNeeded() {
        try {
            // 0 is PERMISSION_GRANTED; otherwise the permission dialog opens and its answer
            // arrives in LocationResultCallback kind 0.
            if (ContextCompat.checkSelfPermission(
                    this.context, "android.permission.ACCESS_FINE_LOCATION"
                ) == 0
            ) {
                this.checkLocationSettings()
            } else {
                this.permissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
            }
        } catch (e: Exception) {
            Timber.e(e, "Error checking permission")
            this.onLocationResult?.invoke(null)
        }
    }

    fun checkLocationSettings() {
        val settingsClient: SettingsClient = LocationServices.getSettingsClient(this.context)
        val requests = ArrayList<LocationRequest>()
        val lr = this.locationRequest
        if (lr != null) {
            requests.add(lr)
        }
        val settingsRequest = LocationSettingsRequest.Builder().addAllLocationRequests(requests).build()
        // Builds the settings check call and starts updates once the settings are satisfied.
        val task = settingsClient.checkLocationSettings(settingsRequest)
        // Each successful check registers a fresh LocationUpdateCallback, whose results are
        // delivered on the main thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { startLocationUpdates(LocationUpdateCallback(this)) }
        // A resolvable failure opens the settings dialog, answered in LocationResultCallback kind
        // 1; a non-resolvable failure, or one while the dialog is already pending, ends with null.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException && !settingsPending) {
                settingsPending = true
                settingsLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
            } else {
                onLocationResult?.invoke(null)
            }
        }
    }

    fun startLocationUpdates(callback: LocationCallback) {
        try {
            // A refused permission or other exception here also ends the request with null.
            this.fusedClient.requestLocationUpdates(this.locationRequest, callback, Looper.getMainLooper())
        } catch (e: Exception) {
            Timber.e(e, "Error requesting location updates")
            this.onLocationResult?.invoke(null)
        }
    }

    /**
     * From API 28 the system-wide switch decides; before that, either the network or the gps
     * provider being on counts as enabled, and a missing LocationManager gives false.
     */
    fun isLocationEnabled(): Boolean {
        val locationManager = this.context.getSystemService(LocationManager::class.java)
        if (locationManager != null) {
            if (Build.VERSION.SDK_INT >= 28) {
                return locationManager.isLocationEnabled
            }
            if (locationManager.isProviderEnabled("network") || locationManager.isProviderEnabled("gps")) {
                return true
            }
        }
        return false
    }

    fun hasFinePermission(): Boolean {
        return ContextCompat.checkSelfPermission(this.context, "android.permission.ACCESS_FINE_LOCATION") == 0
    }
}
