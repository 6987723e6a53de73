/*
 * Hosts the donation success screen as a Compose fragment and passes navigateUp to the screen as
 * its one callback.
 */
package com.renneno.ecommerce.ui.modules.account.donation.success

import androidx.compose.runtime.Composable
import com.renneno.ecommerce.ui.base.BaseComposeFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DonationSuccessFragment : BaseComposeFragment() {

    @Composable
    override fun Content() {
        DonationSuccessScreen(::navigateUp)
    }
}
