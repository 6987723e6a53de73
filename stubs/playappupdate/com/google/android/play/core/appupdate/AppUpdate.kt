// Stand-in for Google Play's in-app update library (com.google.android.play:app-update, which no registry here
// serves): only what the app calls. With no Play Store on the device, the manager answers that no update is
// available, as the library does for an app that the Play Store didn't install.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** What Play knows of an update of the app: its availability (UpdateAvailability: 1 not available, 2 available). */
class AppUpdateInfo(val updateAvailability: Int)

interface AppUpdateManager {
    val appUpdateInfo: Task<AppUpdateInfo>
}

object AppUpdateManagerFactory {
    @JvmStatic
    fun create(context: Context): AppUpdateManager = object : AppUpdateManager {
        override val appUpdateInfo: Task<AppUpdateInfo> get() = Tasks.forResult(AppUpdateInfo(UPDATE_NOT_AVAILABLE))
    }

    private const val UPDATE_NOT_AVAILABLE = 1
}
