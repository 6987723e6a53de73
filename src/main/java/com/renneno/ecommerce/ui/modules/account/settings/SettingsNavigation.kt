package com.renneno.ecommerce.ui.modules.account.settings

import androidx.navigation.NavDirections
import app.logout.ActionSettingsToOnboard
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import timber.log.Timber

/** What the view model's sign-out posts once it is done: the fragment follows it to the welcome screen (the settings' action). */
class LogoutCommand : NavDirections by ActionSettingsToOnboard()

/**
 * The view model's events that the fragment carries out: UpdateApp starts Play's update flow with the info that
 * the last check stored; without it (no check yet, or the info already used) it only logs.
 */
fun SettingsFragment.handleNavigation(event: SettingsEvent) {
    if (event != SettingsEvent.UpdateApp) return
    val appUpdateInfo = appUpdateHelper.updateResult
    if (appUpdateInfo == null) {
        Timber.d("First you need to check if an update is available")
    } else {
        // Cleared before starting, so a repeated tap does not launch the flow again with the same info.
        appUpdateHelper.updateResult = null
        appUpdateHelper.appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            appUpdateHelper.updateLauncher,
            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
        )
    }
}
