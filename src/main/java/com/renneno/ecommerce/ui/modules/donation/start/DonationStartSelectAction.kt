/*
 * Provides a callable handler that asks the donation start view model to navigate to the select
 * destination.
 */
package com.renneno.ecommerce.ui.modules.donation.start

import donationstart.ActionDonationStartToSelect
import donationstart.DonationStartViewModel

internal class DonationStartSelectAction(
    private val viewModel: DonationStartViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(ActionDonationStartToSelect())
    }
}
