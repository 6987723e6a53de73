/*
 * Hosts the debug screen in a fragment. The composable content draws DebugScreen over the
 * Hilt-provided DebugViewModel. Once the view exists, the fragment collects the view model's
 * eventsFlow and hands each item to onEntitiesReceived.
 */
package com.renneno.ecommerce.ui.modules.account.settings.debug

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.ui.debug.DebugFragmentBase
import debug.DebugViewModel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DebugFragment : DebugFragmentBase() {
    override val viewModel: DebugViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        DebugScreen(viewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The collection is tied to the view lifecycle. It runs only while that lifecycle is at
        // least STARTED, stops below it, and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect(::onEntitiesReceived)
        }
    }
}
