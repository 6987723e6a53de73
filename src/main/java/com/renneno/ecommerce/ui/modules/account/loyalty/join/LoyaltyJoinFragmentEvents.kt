package com.renneno.ecommerce.ui.modules.account.loyalty.join

import androidx.navigation.fragment.findNavController

/**
 * The view model's events to the join screen (declared nowhere in the first commit, written from the fragment's
 * call): once joined, the screen closes and the screen below it shows the new card.
 */
internal fun LoyaltyJoinFragment.handleEvent(event: LoyaltyJoinEvent) {
    if (event == LoyaltyJoinEvent.Joined) findNavController().popBackStack()
}
