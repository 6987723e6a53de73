/*
 * An AppAction value holding the coupon group type that was clicked.
 */
package app.coupon2

import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType

data class CouponGroupClicked(val groupType: CouponGroupType) : AppAction
