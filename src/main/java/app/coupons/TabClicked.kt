package app.coupons

import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType

/**
 * Coupons screen event reporting that the tab for this page was clicked.
 */
data class TabClicked(val page: AccountCouponsPageType) : CartOverviewCouponsEvent
