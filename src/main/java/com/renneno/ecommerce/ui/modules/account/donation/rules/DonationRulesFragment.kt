/*
 * Shows the donation rules screen as a Hilt-injected fragment that draws DonationRulesScreen with
 * its fragment-scoped view model. Once the view exists, each value emitted by givingAwayType opens
 * the form and passes along the chosen donation type. The fragment also registers a result
 * listener under a fixed key.
 */
package com.renneno.ecommerce.ui.modules.account.donation.rules

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import donationrules.BaseDonationRulesFragment
import donationrules.ClothesGivingAwayResultListener
import donationrules.DonationRulesViewModel
import fragmentresult.setResultListener
import observer.ValueObserver

@AndroidEntryPoint
class DonationRulesFragment : BaseDonationRulesFragment() {

    override val viewModel: DonationRulesViewModel by viewModels()

    @Composable
    override fun Content() {
        DonationRulesScreen(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties delivery to the view's lifecycle, so navigation
        // runs only while the view exists.
        viewModel.givingAwayType.observe(
            viewLifecycleOwner,
            ValueObserver { result ->
                findNavController().navigate(
                    DonationRulesFragmentDirections.actionRulesToForm(
                        result.donationType,
                    ),
                )
            },
        )

        setResultListener("ClothesGivingAwayRulesFragment", ClothesGivingAwayResultListener(this))
    }
}
