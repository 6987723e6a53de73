package com.renneno.ecommerce.ui.modules.account.donation.rules

import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalView
import windowappearance.WindowAppearanceHelper

/**
 * Reapplied whenever the hosting view or the window changes; with a null window nothing is
 * changed.
 */
@Composable
internal fun DonationRulesWindowEffect(activityWindow: Window?) {

    val view = LocalView.current

    LaunchedEffect(view, activityWindow) {
        // Status bar icons are switched to the light variant while this screen is shown.
        val insetsAppearance = activityWindow?.let { WindowAppearanceHelper(it, view) }
        // Set inside the effect so it runs after composition, once the view is attached to the
        // window.
        insetsAppearance?.isLightStatusBar = false
    }
}
