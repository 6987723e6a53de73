/*
 * Provides a callable continue handler. It reads the repository's stored value through the view
 * model and asks the view model to navigate.
 */
package com.renneno.ecommerce.ui.modules.donation.start

import directions.ActionPopStickersToSource

import donationstart.ActionDonationStartToHome
import donationstart.DonationStartViewModel

import pl.com.renneno.ecommerce.R

internal class DonationStartContinueAction(
    private val viewModel: DonationStartViewModel,
) : () -> Unit {
    // Without a stored value the flow goes home, otherwise to the clothes machine.
    override fun invoke() {
        viewModel.navigate(
            if (viewModel.repository.getStoredValue().isBlank()) {
                ActionDonationStartToHome()
            } else {
                ActionPopStickersToSource(R.id.action_global_clothes_machine)
            },
        )
    }
}
