// Stand-in for Google Play's in-app update library (com.google.android.play:app-update, which no registry here
// serves): only what the app calls. With no Play Store on the device, the manager answers that no update is
// available, as the library does for an app that the Play Store didn't install.
package com.google.android.play.core.appupdate

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** What Play knows of an update of the app: its availability (UpdateAvailability: 1 not available, 2 available). */
class AppUpdateInfo(val updateAvailability: Int)

/** How an update flow runs: its AppUpdateType (0 flexible, 1 immediate). */
class AppUpdateOptions private constructor(val appUpdateType: Int) {
    class Builder(private val appUpdateType: Int) {
        fun build() = AppUpdateOptions(appUpdateType)
    }

    companion object {
        @JvmStatic
        fun newBuilder(appUpdateType: Int) = Builder(appUpdateType)
    }
}

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>

    /** Starts Play's update screen for an available update; false when there is none to start. */
    fun startUpdateFlowForResult(
        appUpdateInfo: AppUpdateInfo,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        options: AppUpdateOptions,
    ): Boolean
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = object : AppUpdateManager {
        override val appUpdateInfo: Task<AppUpdateInfo> get() = Tasks.forResult(AppUpdateInfo(UPDATE_NOT_AVAILABLE))

        // No Play Store here: no update is ever available, so no flow starts.
        override fun startUpdateFlowForResult(
            appUpdateInfo: AppUpdateInfo,
            launcher: ActivityResultLauncher<IntentSenderRequest>,
            options: AppUpdateOptions,
        ) = false
    }

    private const val UPDATE_NOT_AVAILABLE = 1
}
