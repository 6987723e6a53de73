package com.renneno.ecommerce.ui.modules.account.donation.address

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import shared.BaseComposeFragment

/**
 * Hosts the address form of a clothes donation. The confirmed address is published by
 * [DonationAddressViewModel.addressResult], which this fragment observes.
 */
class DonationAddressFragment : BaseComposeFragment() {

    private val viewModel by viewModels<DonationAddressViewModel>()

    @Composable
    override fun Content() {
        DonationAddressScreen(viewModel)
    }

    /**
     * The base fragment receives this same instance, so both act on one view model.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle so a recreated view does not stack observers; every emitted
        // address navigates to the donation screen with that address as the argument.
        viewModel.addressResult.observe(viewLifecycleOwner) { event ->
            findNavController().navigate(
                DonationAddressFragmentDirections.actionDonationAddressFragmentToDonationFragment(event),
            )
        }
    }
}
