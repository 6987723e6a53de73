/*
 * Receives both activity results LocationTracker registers, using kind to tell them apart: 0 for
 * the permission request and anything else for the location settings dialog. A refusal in either
 * case ends the request by passing null to tracker.onLocationResult; consent moves the tracker to
 * its next step.
 */
package app.core

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class LocationResultCallback(
    val tracker: LocationTracker,
    val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (this.kind) {
            0 -> {
                // The RequestPermission contract delivers a Boolean, true when granted.
                val isGranted = result as Boolean
                if (isGranted) {
                    this.tracker.checkLocationSettings()
                } else {
                    Timber.i("Permission denied by user")
                    this.tracker.onLocationResult?.invoke(null)
                }
            }
            else -> {
                val activityResult = result as ActivityResult
                // Cleared before branching so that a later settings failure may launch the dialog
                // again.
                this.tracker.settingsPending = false
                // -1 is Activity.RESULT_OK; the flow restarts at the permission check, which leads
                // back to checkLocationSettings.
                if (activityResult.resultCode == -1) {
                    this.tracker.requestPermissionIfNeeded()
                } else {
                    Timber.i("Location settings dialog cancelled by user")
                    this.tracker.onLocationResult?.invoke(null)
                }
            }
        }
    }
}
