/*
 * A callable wrapper over the rules view model. When invoked, it sets givingAwayType to a courier
 * selection, which the rules fragment then turns into navigation to the form.
 */
package com.renneno.ecommerce.ui.modules.account.donation.rules

import com.renneno.ecommerce.ui.modules.account.donation.DonationType
import donationrules.DonationRulesViewModel
import donationrules.GivingAwayTypeSelected

@JvmInline
internal value class SelectCourierGivingAway(
    private val receiver: DonationRulesViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.givingAwayType.value = GivingAwayTypeSelected(DonationType.COURIER)
    }
}
