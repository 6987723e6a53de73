package com.renneno.ecommerce.ui.modules.account.loyalty.info

/**
 * The loyalty info's tabs, in the pager's page order: the customer's points, then the programme's rules
 * (declared nowhere in the first commit; written from the screen, the view model and the pager's content).
 */
enum class LoyaltyInfoTab(val label: String) {
    STATUS("My points"),
    RULES("Rules"),
}
