/*
 * A callable wrapper that, each time it is invoked, sends the start view model a navigation event
 * carrying a fixed numeric value.
 */
package com.renneno.ecommerce.ui.modules.account.donation.start

import donationstart.DonationStartViewModel
import navigation.NavigationEvent

@JvmInline
internal value class OpenDonationRules(
    private val receiver: DonationStartViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.sendEvent(NavigationEvent(2131362024))
    }
}
