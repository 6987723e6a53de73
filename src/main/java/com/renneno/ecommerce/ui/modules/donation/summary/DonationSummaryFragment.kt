/*
 * Hosts the donation summary screen for a DonationSummaryViewModel and, once its view exists,
 * subscribes a DonationSummaryCallback to results posted under the address key.
 */
package com.renneno.ecommerce.ui.modules.donation.summary

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.donation.summary.DonationSummaryCallback
import app.donation.summary.DonationSummaryHiltFragment
import app.util.FragmentResultBus

class DonationSummaryFragment : DonationSummaryHiltFragment() {

    override val viewModel: DonationSummaryViewModel by viewModels()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is registered with this fragment as owner, and it only receives results
        // posted under exactly this key string, so the sender must use the same key.
        FragmentResultBus.listen(
            this,
            "clothes_giving_away_address",
            DonationSummaryCallback(this)
        )
    }

    @Composable
    override fun handleNavigation() {
        DonationSummaryScreen(viewModel)
    }

}
