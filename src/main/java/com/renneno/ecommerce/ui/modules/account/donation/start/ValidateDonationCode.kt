package com.renneno.ecommerce.ui.modules.account.donation.start

import donationstart.DonationStartViewModel
import donationstart.EmptyCodeEvent
import navigation.NavigationEvent

@JvmInline
internal value class ValidateDonationCode(
    private val receiver: DonationStartViewModel,
) : () -> Unit {
    /**
     * Whitespace-only codes count as blank and never trigger navigation.
     */
    override fun invoke() {
        // A blank code is reported, otherwise the next step is opened.
        receiver.sendEvent(
            if (receiver.code.value.isBlank()) EmptyCodeEvent() else NavigationEvent(2131361951),
        )
    }
}
