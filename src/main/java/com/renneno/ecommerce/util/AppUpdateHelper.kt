/*
 * Checks whether an in-app update is offered, but only when the configured feature flag is on, and
 * keeps the last update info for later use. The result launcher is registered with the fragment's
 * activity while this helper is being constructed.
 */
package com.renneno.ecommerce.util

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import contracts.UpdateResultContract
import core.AppInfo as AppConfig
import app.core.IgnoreActivityResult
import timber.log.Timber
import kotlinx.coroutines.tasks.await

class AppUpdateHelper(
    context: Context,
    private val appInfo: AppConfig,
    fragment: Fragment
) {

    val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    var updateResult: AppUpdateInfo? = null

    /**
     * Registration runs during construction, so the helper must be created while the fragment is
     * attached and before its lifecycle reaches STARTED, or register throws.
     */
    val updateLauncher =
        fragment.requireActivity().activityResultRegistry.register(
            "update_app",
            fragment,
            UpdateResultContract(5),
            IgnoreActivityResult()
        )

    suspend fun checkIfUpdateAvailable() =
        if (appInfo.featureEnabled) {
            // A failed lookup is logged and clears updateResult to null, so the method returns
            // false. When the feature is off, updateResult keeps its previous value.
            updateResult = runCatching {
                appUpdateManager.appUpdateInfo.await()
            }.onFailure { e ->
                Timber.e(e)
            }.getOrNull()

            // 2 means an update is available
            updateResult?.updateAvailability == 2
        } else {
            false
        }
}
