/*
 * Hosts the help screen in Compose and turns one-off view-model events into navigation; eventFlow
 * and actionFlow are collected the same way, and each item goes to handleHelpSingleEvent with the
 * nav controller's navigate.
 */
package com.renneno.ecommerce.ui.modules.account.help

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.help.navigation.HiltHelpFragmentBase
import kotlinx.coroutines.launch

class HelpFragment : HiltHelpFragmentBase() {
    val viewModel: HelpViewModel by viewModels()

    override fun getBaseViewModel() = viewModel

    @Composable
    override fun renderContent() {
        HelpScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val eventFlow = viewModel.eventFlow
        val eventLifecycleOwner = viewLifecycleOwner
        eventLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, and
            // the view lifecycle scope ends it when the view is destroyed, so findNavController is
            // called only on a live view.
            eventFlow.flowWithLifecycle(eventLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                handleHelpSingleEvent(it, navigate = findNavController()::navigate)
            }
        }

        val extraEventFlow = viewModel.actionFlow
        val extraEventLifecycleOwner = viewLifecycleOwner
        extraEventLifecycleOwner.lifecycleScope.launch {
            // Both flows use the same handler, so an item from either stream is dispatched the
            // same way.
            extraEventFlow.flowWithLifecycle(extraEventLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                handleHelpSingleEvent(it, navigate = findNavController()::navigate)
            }
        }
    }
}
