/*
 * Shows a dialog holding a filters banner whose start and skip actions both close it. Every
 * dismissal stores the current date-time as a string under a per-user preference key.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.filters.ad

import android.content.DialogInterface
import androidx.compose.runtime.Composable
import app.util.FiltersAdBanner
import app.cart5.AppPreferences
import ui.filters.FiltersAdHiltFragment
import java.time.LocalDateTime
import javax.inject.Inject

class FiltersAdDialogFragment : FiltersAdHiltFragment() {

    @Inject
    lateinit var preferencesRepository: AppPreferences

    @Composable
    override fun renderContent() {
        FiltersAdBanner(
            onStartClick = ::dismiss,
            onSkipClick = { dismiss() },
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        val time: LocalDateTime? = LocalDateTime.now()
        val editor = preferencesRepository.preferences.edit()
        // The key ends with the user suffix, so each user keeps a separate timestamp.
        editor.putString(
            "skip_user_preferences_suggest_dialog_date_" + preferencesRepository.userKeySuffix(),
            time?.toString(),
        )
        editor.apply()
        super.onDismiss(dialog)
    }
}
