/*
 * Shows the donation rules screen by rendering DonationRulesScreen through the base class's
 * composable hook. It also turns each GivingAwayDirections event from the DonationRule view model
 * into navigation to the donation route, passing the chosen type along.
 */
package com.renneno.ecommerce.ui.modules.donation.rules

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.donation2.DonationRule
import app.donation2.DonationRulesBaseFragment
import app.donation2.DonationRulesResultCallback
import app.donation2.GivingAwayDirections
import app.events.EventObserver
import app.fragments.listenForResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DonationRulesFragment : DonationRulesBaseFragment() {

    override val viewModel: DonationRule by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, and
        // registering here reattaches it each time the view is recreated.
        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserver {
                // Only GivingAwayDirections is handled, and any other event does nothing.
                when (it) {
                    is GivingAwayDirections -> findNavController().navigate(
                        RulesFragmentDirections.donationRoute(
                            rule = GivingAway(type = it.type),
                        ),
                    )
                }
            },
        )

        listenForResult(
            this,
            "ClothesGivingAwayRulesFragment",
            DonationRulesResultCallback(this),
        )
    }

    @Composable
    override fun handleNavigation() {
        DonationRulesScreen(viewModel)
    }
}
