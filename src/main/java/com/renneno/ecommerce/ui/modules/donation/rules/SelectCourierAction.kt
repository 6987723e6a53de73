/*
 * When invoked, sets the view model's events value to GivingAwayDirections with COURIER, which
 * DonationRulesFragment turns into navigation.
 */
package com.renneno.ecommerce.ui.modules.donation.rules

import app.donation2.DonationRule
import app.donation2.GivingAwayDirections
import com.renneno.ecommerce.ui.modules.donation.DonationType

internal class SelectCourierAction(
    private val viewModel: DonationRule
) : () -> Unit {

    override fun invoke() {
        viewModel.events.value = GivingAwayDirections(DonationType.COURIER)
    }
}
