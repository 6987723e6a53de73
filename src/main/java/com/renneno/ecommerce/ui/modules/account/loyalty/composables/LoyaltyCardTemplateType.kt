package com.renneno.ecommerce.ui.modules.account.loyalty.composables

import pl.com.renneno.ecommerce.R

/**
 * The card template's look (declared nowhere in the first commit; written from its callers: the API's kinds, CUSTOM
 * split by subgenus, as the pending template mapping reads them).
 */
enum class LoyaltyCardTemplateType {
    BASIC, DARK, BRONZE, SILVER, GOLD, ELITE, CUSTOM, FORNAL, MILITARY, STUDENT;

    /** A team card (the team logo in the card's header). */
    val isTeamTemplate: Boolean get() = this == FORNAL || this == MILITARY

    /** The personalization page's title (the template's name its argument) and description. */
    val titleRes: Int get() = R.string.loyalty_card_template_title
    val descriptionRes: Int get() = R.string.loyalty_card_template_description
}
