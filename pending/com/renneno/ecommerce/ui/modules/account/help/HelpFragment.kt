package com.renneno.ecommerce.ui.modules.account.help

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.util.FragmentResultBus
import app.help.navigation.HelpSnackbarCallback
import app.help.navigation.HiltHelpFragmentBase
import kotlinx.coroutines.launch

class HelpFragment : HiltHelpFragmentBase() {
    override val viewModel: HelpViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        HelpScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results posted under "contact_form_result" are handled by the snackbar callback for this
        // fragment.
        FragmentResultBus.setResultListener(
            this,
            "contact_form_result",
            HelpSnackbarCallback(this),
        )

        val eventFlow = viewModel.eventFlow
        val eventLifecycleOwner = viewLifecycleOwner
        // Both collectors are tied to the view lifecycle and only collect while STARTED, so events
        // are not handled after the view is destroyed.
        eventLifecycleOwner.lifecycleScope.launch {
            eventFlow.flowWithLifecycle(eventLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                handleHelpSingleEvent(it, navigate = this@HelpFragment::navigate)
            }
        }

        val extraEventFlow = viewModel.extraEventFlow
        val extraEventLifecycleOwner = viewLifecycleOwner
        extraEventLifecycleOwner.lifecycleScope.launch {
            // Extra events go through the same handler and navigation as the main event flow.
            extraEventFlow.flowWithLifecycle(extraEventLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                handleHelpSingleEvent(it, navigate = this@HelpFragment::navigate)
            }
        }
    }
}
