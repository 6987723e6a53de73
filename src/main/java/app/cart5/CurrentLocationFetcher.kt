/*
 * Requests a single current device location from the fused location provider and suspends until
 * the task completes. The provider client is created on first use, with no locking around that
 * creation. The caller must already hold a location permission, because the request throws instead
 * of prompting for one.
 */
package app.cart5

import android.content.Context
import android.location.Location
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await

class CurrentLocationFetcher(@JvmField val context: Context) {
    private val locationClient: FusedLocationProviderClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getFusedLocationProviderClient(context)
    }
    val locationState = MutableStateFlow<Location?>(null)
    val locationFlow: StateFlow<Location?> = locationState.asStateFlow()

    suspend fun requestCurrentLocation(): Location? {
        // Either fine or coarse permission is enough; with neither granted, the call throws before
        // any location work starts.
        val z10 = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
        val z11 = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
        if (!z10 && !z11) {
            throw IllegalStateException("Location permissions are not granted")
        }
        // Because the token source is handed to await, cancelling the calling coroutine also
        // cancels the pending location task.
        val cancellationTokenSource = CancellationTokenSource()
        // High accuracy, locations up to ten minutes old, at most 30 seconds of waiting.
        val request = CurrentLocationRequest.Builder()
            .setPriority(100)
            .setGranularity(0)
            .setMaxUpdateAgeMillis(600000L)
            .setDurationMillis(30000L)
            .build()
        // The resulting Location may be null when the provider cannot produce a fix within the
        // request's limits.
        return locationClient.getCurrentLocation(request, cancellationTokenSource.token)
            .await(cancellationTokenSource)
    }
}
