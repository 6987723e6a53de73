/*
 * Groups everything the cart view state holds into one immutable value: the cart summary, two
 * expanded flags, shipping estimate, coupon entry result, banner and benefits content, amounts,
 * coupon availability flags and the customer.
 */
package app.cart6

import com.renneno.ecommerce.data.api.models.BenefitsScreen
import com.renneno.ecommerce.data.api.models.CartImportantAmounts
import com.renneno.ecommerce.data.api.models.Customer
import com.renneno.ecommerce.data.api.models.DeliveryTime
import com.renneno.ecommerce.data.api.models.PageContainer
import shop.models.CartSummary

/**
 * Since this is a data class, copy() yields updated states, and couponEntered, couponError and
 * customer default to null so callers may leave them out.
 */
data class CartState(
    val cart: CartSummary?,
    val isDeliveryDelayExpanded: Boolean,
    val isPersonalizationInfoExpanded: Boolean,
    val estimatedShipping: DeliveryTime?,

    val couponEntered: Boolean? = null,
    val couponError: String? = null,

    val miniBanner: PageContainer?,
    val joinAppScreen: BenefitsScreen?,
    val importantAmounts: CartImportantAmounts?,

    val hasMergeableCoupons: Boolean,
    val isNextCouponAvailable: Boolean,

    val customer: Customer? = null,
)
