/*
 * Shows the donation success screen with a back handler; remember keyed on this fragment builds
 * the handler once per fragment instance instead of on every recomposition.
 */
package com.renneno.ecommerce.ui.modules.donation.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.donation4.DonationSuccessFragmentBase
import handlers.DonationSuccessBackHandler
import screens.DonationSuccessScreen

class DonationSuccessFragment : DonationSuccessFragmentBase() {

    @Composable
    override fun handleNavigation() {
        DonationSuccessScreen(onBack = remember(this) { DonationSuccessBackHandler(8, this) })
    }

}
