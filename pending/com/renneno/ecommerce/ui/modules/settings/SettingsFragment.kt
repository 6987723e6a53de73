/*
 * Shows the settings screen: it puts the version text and settings list into the view model, binds
 * the view model to the layout, and wires an app-update button plus help call and email actions.
 * The view model's LiveData drives the list and the contact events, each observed against the view
 * lifecycle, and the update check runs in a coroutine of that lifecycle.
 */
package com.renneno.ecommerce.ui.modules.settings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.renneno.ecommerce.util.AppUpdateHelper
import com.renneno.ecommerce.util.DialogUtils
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import pl.com.renneno.ecommerce.databinding.FragmentSettinggsBinding
import settings.SettingsAdapter

class SettingsFragment : BaseFragment<FragmentSettinggsBinding, SettingsViewModel>(R.layout.fragment_settinggs, 15) {

    override val viewModel: SettingsViewModel by viewModels()

    /**
     * Must be assigned before onViewCreated runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appUpdateHelper: AppUpdateHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Joins version name and build number with a dot, e.g. "2.3" and "41" give "2.3.41".
        viewModel.loadingState.value = viewModel.buildInfo.let {
            "${it.versionName}.${it.buildNumber}"
        }

        if (viewModel.preferencesRepository.token.isNullOrBlank()) {
            viewModel.updateItems(executePendingBinding = false)
        } else {
            viewModel.loadForNotLoggedIn()
        }

        binding.viewModel = viewModel
        // Needed so LiveData expressions in the layout update; using the view's owner stops them
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs in the view lifecycle's scope, so it is cancelled with the view; the click listener
        // is attached only after the availability check returns.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.updateButton.isEnabled = appUpdateHelper.isUpdateAvailable()
            binding.updateButton.setOnClickListener { appUpdateHelper.startUpdateFlow(this@SettingsFragment, requestCode) }
        }

        val adapter = SettingsAdapter()
        binding.recyclerView.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
        }
        // Observed with the view lifecycle owner so a recreated view does not add a second
        // observer.
        viewModel.settingItems.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // The event value is ignored; each emission opens the call dialog for the number taken
        // from resources.
        viewModel.callEventLiveData.observe(viewLifecycleOwner) {
            DialogUtils.call(requireContext(), getString(R.string.help_contact_call_number))
        }
        viewModel.emailEventLiveData.observe(viewLifecycleOwner) {
            DialogUtils.email(
                context = requireContext(),
                recipient = getString(R.string.help_contact_email_address),
                subject = getString(R.string.help_contact_email_subject),
            )
        }
    }

    companion object {
        private const val requestCode = 0
    }
}
