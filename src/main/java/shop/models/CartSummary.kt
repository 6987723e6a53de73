/*
 * Exposes a cart read-only. Its getter functions return the same properties: getPrice gives
 * prices, getLines gives items and getCoupons gives appliedCoupons.
 */
package shop.models

import com.renneno.ecommerce.data.api.models.AppliedCoupon
import com.renneno.ecommerce.data.api.models.CartDiscount
import com.renneno.ecommerce.data.api.models.CartPrice
import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.DeliveryDelay
import com.renneno.ecommerce.data.api.models.ShippingAddress

/**
 * Read-only view of a cart.
 */
interface CartSummary {

    val id: String?

    val items: List<CartProduct>

    val prices: CartPrice

    val shippingAddresses: List<ShippingAddress>

    val appliedCoupons: List<AppliedCoupon>?

    val deliveryDelay: DeliveryDelay

    fun getPrice(): CartPrice = prices

    fun getLines(): List<CartProduct> = items

    /**
     * The discounts are read from inside prices, so this is null whenever the price holds none.
     */
    fun getDiscounts(): List<CartDiscount>? = prices.discounts

    /**
     * Null and an empty list pass through unchanged, so callers must handle both.
     */
    fun getCoupons(): List<AppliedCoupon>? = appliedCoupons
}
