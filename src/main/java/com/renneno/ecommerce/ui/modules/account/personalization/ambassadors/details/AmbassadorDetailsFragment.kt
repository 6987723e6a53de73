/*
 * Hosts the ambassador details screen and feeds each emission of the view model's events flow back
 * to that same view model as a Cancel event.
 */
package com.renneno.ecommerce.ui.modules.account.personalization.ambassadors.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ambassador.details.AmbassadorDetailsFragmentBase
import kotlinx.coroutines.launch

class AmbassadorDetailsFragment : AmbassadorDetailsFragmentBase() {

    override val viewModel: AmbassadorDetailsViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        // The screen gets the same view model whose events flow the fragment collects below.
        AmbassadorDetailsScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventsFlow = viewModel.eventsFlow
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            // Collection runs in the view's lifecycle scope, so it ends when the view is
            // destroyed, and it pauses below STARTED, so no Cancel is sent while the fragment is
            // stopped.
            eventsFlow.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                handleEvent(it)
            }
        }
    }

    /** The ambassador's card was turned off (back to the level's template): the activation sheet closes. */
    private fun handleEvent(event: Unit) {
        viewModel.onEvent(AmbassadorDetailsEvent.Cancel)
    }
}
