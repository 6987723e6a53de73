/*
 * Shows SettingsScreen inside a fragment, passes view-model events to handleNavigation while the
 * view is started, and on every resume checks for an app update and stores the result in the view
 * model's UI state.
 */
package com.renneno.ecommerce.ui.modules.account.settings

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.logout.SettingsHiltFragment
import com.renneno.ecommerce.util.AppUpdateHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SettingsFragment : SettingsHiltFragment() {

    override val viewModel: SettingsViewModel by viewModels()

    @Inject
    lateinit var appUpdateHelper: AppUpdateHelper

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // flowWithLifecycle pauses collection below STARTED, and launchIn on the view's scope
        // cancels it when the view is destroyed.
        viewModel.events
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event -> handleNavigation(event) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so returning to the screen refreshes isUpdateAvailable; update
        // applies the copy atomically even if other state changes race with it.
        viewLifecycleOwner.lifecycleScope.launch {
            val isUpdateAvailable = appUpdateHelper.checkIfUpdateAvailable()
            viewModel.mutableUiStateFlow.update { uiState ->
                uiState.copy(isUpdateAvailable = isUpdateAvailable)
            }
        }
    }

    @Composable
    override fun handleNavigation() {
        SettingsScreen(viewModel)
    }
}
