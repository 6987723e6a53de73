/*
 * A DISCOUNT_CODE cart row describing the coupon section. It holds the login state, the applied
 * discount and cashback coupons with their loyalty levels, and an optional possible discount with
 * an optional currency. It also holds callbacks for typing a code, merging codes, deleting either
 * coupon and, when onLoginListener is set, logging in.
 */
package app.cart6

import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import com.renneno.ecommerce.ui.modules.cart.CartItemType

public data class DiscountCode(
  public val userIsLogged: Boolean,
  public val appliedDiscountCoupon: String?,
  public val appliedDiscountCouponProgramLevel: LoyaltyLevel?,
  public val appliedCashbackCoupon: String?,
  public val appliedCashbackCouponProgramLevel: LoyaltyLevel?,
  public val possibleDiscount: Float?,
  public val hasMergeableCoupons: Boolean,
  public val currency: String?,
  public val isNextCouponAvailable: Boolean,
  public val onTypeCodeListener: () -> Unit,
  public val onMergeCodesListener: () -> Unit,
  public val onLoginListener: (() -> Unit)?,
  public val onDiscountCouponDeleteClickListener: () -> Unit,
  public val onCashbackCouponDeleteClickListener: () -> Unit,
) : CartItem(CartItemType.DISCOUNT_CODE)
