package com.renneno.ecommerce.ui.modules.account.settings.agreementsettings

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.agreement.AgreementSettingsActionHandler
import app.agreement.AgreementSettingsFragmentBase
import app.agreement.AgreementSettingsResultListener
import androidx.fragment.app.setFragmentResultListener
import app.core.NotificationPermissionRequester
import com.google.android.material.snackbar.Snackbar
import com.renneno.ecommerce.util.JallaVoHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * The agreement settings (agreement_settings_fragment; declared nowhere, written from its Hilt base, screen, permission
 * callback, action handler and result listener): the view model asks for the notification permission or the system's notification
 * settings, whose answers come back here; the push state is read again on each resume.
 */
@AndroidEntryPoint
class AgreementSettingsFragment : AgreementSettingsFragmentBase() {
    lateinit var notificationPermissionManager: NotificationPermissionRequester
    lateinit var jallaVoHelper: JallaVoHelper
    var messageDialog: Snackbar? = null

    override val viewModel: AgreementSettingsViewModel by viewModels()

    @Composable
    override fun handleNavigation() = AgreementSettingsScreen(viewModel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.dialogEvent.observe(viewLifecycleOwner, AgreementSettingsActionHandler(this, 0))
        viewModel.consentEvent.observe(viewLifecycleOwner, AgreementSettingsActionHandler(this, 1))
        viewModel.pushSettingsEvent.observe(viewLifecycleOwner, AgreementSettingsActionHandler(this, 2))
        notificationPermissionManager.observePermissionResult(AgreementSettingsPermissionCallback(this))
        // The blog push settings answer under this key once their categories are saved.
        setFragmentResultListener("categories_saved_request_key", AgreementSettingsResultListener(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.pushAllowed = ContextCompat.checkSelfPermission(
            notificationPermissionManager.context,
            notificationPermissionManager.permission,
        ) == PackageManager.PERMISSION_GRANTED
        viewModel.pushEnabledInSettings = jallaVoHelper.notificationManager.areNotificationsEnabled()
    }

    fun showToast(text: String) = showMessage(text)
}
