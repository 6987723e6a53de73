package launcher

import androidx.activity.result.ActivityResultLauncher

/** A location permission request registered on an activity's result registry: unregistered by its screen. */
class LocationLauncher(private val launcher: ActivityResultLauncher<String>) {

    fun unregister() = launcher.unregister()
}
