/*
 * Shows the agreement settings screen as a list and handles the notification permission for it.
 * The adapter's callbacks send user actions to the view model, and each emission of the view
 * model's agreements replaces the list contents. When the view model emits a permission request,
 * the fragment hands it to the permission manager. The result is then reported back to the view
 * model. On every resume, the view model's notification flag is resynced with the real grant
 * state.
 */
package com.renneno.ecommerce.ui.modules.agreementsettings

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.renneno.ecommerce.ui.base.BaseFragment
import com.renneno.ecommerce.util.NotificationPermissionManager
import dagger.hilt.android.AndroidEntryPoint
import decoration.ListDividerDecoration
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.FragmentAgreementSettingsBinding

@AndroidEntryPoint
class AgreementSettingsFragment :
    BaseFragment<FragmentAgreementSettingsBinding, AgreementSettingsViewModel>(
        R.layout.fragment_agreement_settings,
    ) {
    @Inject
    lateinit var notificationPermissionManager: NotificationPermissionManager

    override val viewModel: AgreementSettingsViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Refresh the notification state, the permission may have changed outside the app
        viewModel.notificationsEnabled =
            ContextCompat.checkSelfPermission(
                notificationPermissionManager.context,
                notificationPermissionManager.permission,
            ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // Without a lifecycle owner, data binding would not observe LiveData used in the layout.
        binding.lifecycleOwner = viewLifecycleOwner

        val listAdapter =
            AgreementSettingsAdapter().apply {
                onNavigateToRegulation = viewModel::navigateToRegulation
                onSaveAgreement = viewModel::saveAgreement
                onSaveAllAgreements = viewModel::saveAllAgreement
                // Set once per view creation, while the agreements observer below replaces items
                // on every emission.
                agreementItems = viewModel.agreementItems()
            }
        binding.recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(ListDividerDecoration(context))
        }

        viewModel.agreements.observe(viewLifecycleOwner) {
            listAdapter.apply {
                items = it
                // The whole list is swapped, so every row is redrawn.
                notifyDataSetChanged()
            }
        }

        viewModel.requestNotificationPermission.observe(viewLifecycleOwner) {
            notificationPermissionManager.requestPermission()
        }

        // The view model is marked as having asked whatever the answer; the blocked message
        // appears only when the result is false.
        notificationPermissionManager.observePermissionResult {
            viewModel.markPermissionAsked()
            if (!it) showMessage(getString(R.string.agreement_settings_notifications_blocked))
        }
    }
}
