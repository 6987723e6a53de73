/*
 * A Hilt-injected fragment for the donation start step. Its Compose content draws
 * DonationStartScreen with a view model from viewModels, so that model is scoped to this fragment.
 */
package com.renneno.ecommerce.ui.modules.account.donation.start

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import donationstart.BaseDonationStartFragment
import donationstart.DonationStartViewModel

@AndroidEntryPoint
class DonationStartFragment : BaseDonationStartFragment() {

    override val viewModel: DonationStartViewModel by viewModels()

    @Composable
    override fun Content() {
        DonationStartScreen(viewModel)
    }
}
