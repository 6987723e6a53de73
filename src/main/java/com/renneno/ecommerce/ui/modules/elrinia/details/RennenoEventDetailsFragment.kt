/*
 * Hosts the event details Compose screen and connects its ViewModel to effects handled at fragment
 * level. handleNavigation renders RennenoEventDetailsScreen with the injected player factory.
 * onViewCreated attaches handlers to four LiveData streams from the ViewModel and registers
 * listeners for two fragment result keys and for this fragment's own navigation destination.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.agreement.ObserverFunctionAdapter
import app.core.PlayerFactory
import app.events.RennenoEventDetailsHandler
import app.events.RennenoEventDetailsResultListener
import app.events.HiltFragmentBase
import app.util.FragmentNavigation
import app.util.FragmentResultBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import pl.com.renneno.ecommerce.R

@AndroidEntryPoint
class RennenoEventDetailsFragment : HiltFragmentBase() {

    /**
     * Scoped to this fragment, so the same ViewModel instance outlives view recreation while the
     * observers below are attached again.
     */
    override val viewModel by viewModels<RennenoEventDetailsViewModel>()

    /**
     * Set by Hilt before the view is created; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var exoPlayerHelper: PlayerFactory

    @Composable
    override fun handleNavigation() {
        RennenoEventDetailsScreen(
            viewModel = viewModel,
            exoPlayerHelper = exoPlayerHelper
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each stream is bound to viewLifecycleOwner. It stops delivering when the view is
        // destroyed and is registered again in the next onViewCreated. Each one gets its own
        // RennenoEventDetailsHandler index.
        viewModel.messageEvents.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(18, RennenoEventDetailsHandler(this, 3))
        )

        viewModel.addToCalendarEvents.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(18, RennenoEventDetailsHandler(this, 2))
        )

        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(18, RennenoEventDetailsHandler(this, 0))
        )

        viewModel.phoneNumberEvents.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(18, RennenoEventDetailsHandler(this, 1))
        )

        // Registered in onViewCreated, so these listeners are set up again each time the view is
        // recreated; each request key gets its own handler.
        FragmentResultBus.register(
            fragment = this,
            requestKey = "size_chooser_selected",
            listener = SizeChooserResultHandler(this)
        )

        // The listener is tied to this fragment's own destination id.
        FragmentNavigation.register(
            fragment = this,
            destinationId = R.id.renneno_event_details_fragment,
            listener = StickerBannerClickHandler(this)
        )

        FragmentResultBus.register(
            fragment = this,
            requestKey = "loyalty_template_preview_request_key",
            listener = RennenoEventDetailsResultListener(this)
        )
    }
}
