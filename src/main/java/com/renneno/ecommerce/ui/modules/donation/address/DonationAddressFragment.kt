/*
 * Hosts the Compose donation address screen and wires it to one view model from viewModels(). That
 * instance is exposed to the base class as its view model and passed into the screen. Once the
 * view exists, the fragment observes the instance's events on the view lifecycle.
 */
package com.renneno.ecommerce.ui.modules.donation.address

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import app.ui.donation.DonationAddressFragmentBase

class DonationAddressFragment : DonationAddressFragmentBase() {

    private val donationAddressViewModel: DonationAddressViewModel by viewModels()

    /**
     * The base class gets the same instance the screen renders, so both act on one state.
     */
    override val viewModel: BaseViewModel
        get() = donationAddressViewModel

    @Composable
    override fun handleNavigation() {
        DonationAddressScreen(donationAddressViewModel)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Sends the built address back to the summary that opened it, as the fragment result it
        // listens for, under the "address" key.
        donationAddressViewModel.events.observe(
            viewLifecycleOwner,
            Observer { address ->
                parentFragmentManager.setFragmentResult("clothes_giving_away_address", androidx.core.os.bundleOf("address" to address))
            },
        )
    }
}
