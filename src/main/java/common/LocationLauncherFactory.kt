package common

import android.Manifest
import android.content.Context
import android.location.Criteria
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import launcher.LocationLauncher

/**
 * Asks for the fine location permission on [activity]'s result registry and hands the callback the best enabled
 * location provider (null when there is none) and whether the permission was granted.
 */
object LocationLauncherFactory {

    fun register(activity: ComponentActivity, callback: (source: String?, granted: Boolean) -> Unit): LocationLauncher {
        val launcher = activity.activityResultRegistry.register(
            "location_launcher_${System.identityHashCode(callback)}",
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
            callback(manager?.getBestProvider(Criteria(), true), granted)
        }
        launcher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        return LocationLauncher(launcher)
    }
}
