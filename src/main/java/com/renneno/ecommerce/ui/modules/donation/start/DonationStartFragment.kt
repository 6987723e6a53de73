/*
 * Binds the donation start screen to a DonationStartViewModel obtained through viewModels(), and
 * draws its navigation by calling showDonationStart on that view model.
 */
package com.renneno.ecommerce.ui.modules.donation.start

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.donation3.DonationStartFragmentBase
import donationstart.showDonationStart

class DonationStartFragment : DonationStartFragmentBase() {

    override val viewModel: DonationStartViewModel by viewModels()

    @Composable
    override fun handleNavigation() {
        viewModel.showDonationStart()
    }

}
