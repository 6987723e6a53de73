/*
 * Hosts the password change screen as a Compose screen, with the view model supplied by Hilt. Once
 * the view exists, two coroutines tied to the view lifecycle pass the loading flag and the view
 * model's events to PassChangeEventHandler, which gets selector 0 for loading and 1 for events.
 */
package com.renneno.ecommerce.ui.modules.account.profile.passchange

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.account.profile.PassChangeEventHandler
import app.account.profile.PassChangeHiltBase
import app.account.profile.PassChangeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PassChangeFragment : PassChangeHiltBase(){

    override val viewModel: PassChangeViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        PassChangeScreen(viewModel)
    }

    fun initializeViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only changes reach the handler, so loading values true, true, false arrive as true,
        // false.
        val loadingFlow = viewModel.uiStateWrapper.map { it.isLoading }.distinctUntilChanged()
        val loadingOwner = viewLifecycleOwner
        loadingOwner.lifecycleScope.launch {
            // Collection pauses when the view drops below STARTED and resumes when it returns, so
            // nothing is handled while the screen is stopped.
            loadingFlow.flowWithLifecycle(loadingOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(PassChangeEventHandler(this@PassChangeFragment, 0))
        }

        val eventFlow = viewModel.eventFlow
        val eventOwner = viewLifecycleOwner
        eventOwner.lifecycleScope.launch {
            eventFlow.flowWithLifecycle(eventOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(PassChangeEventHandler(this@PassChangeFragment, 1))
        }
    }
}
