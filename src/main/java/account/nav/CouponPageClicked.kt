package account.nav

import com.renneno.ecommerce.ui.modules.account.composables.AccountCouponsPageType

/**
 * Account event naming which coupons page was clicked; data-class equality applies.
 */
data class CouponPageClicked(val couponsPage: AccountCouponsPageType) : AccountEvent
