/*
 * Moshi-mapped cart that fills the CartSummary contract. Each override hands back one stored field
 * unchanged, so callers reading through CartSummary see the parsed JSON values as they are.
 */
package com.renneno.ecommerce.data.api.models

import shop.models.CartSummary
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property order here is the order the adapter passes named arguments in.
 * appliedCashbackCoupons is the only property without override, so CartSummary does not expose it.
 */
@JsonClass(generateAdapter = true)
data class CartWithOnlyItems(
    @Json(name = "id") override val id: String?,
    @Json(name = "items") override val items: List<CartProduct>,
    @Json(name = "prices") override val prices: CartPrice,
    @Json(name = "shipping_addresses") override val shippingAddresses: List<ShippingAddress>,
    @Json(name = "delivery_delay") override val deliveryDelay: DeliveryDelay,
    @Json(name = "applied_coupons") override val appliedCoupons: List<AppliedCoupon>?,
    @Json(name = "applied_cashback_coupons") val appliedCashbackCoupons: List<AppliedCoupon>?
) : CartSummary {

    override fun getPrice(): CartPrice = prices

    override fun getCoupons(): List<AppliedCoupon>? = appliedCoupons

    /**
     * Returns the discount entries of the cart's prices (null when the prices carry none).
     */
    override fun getDiscounts(): List<CartDiscount>? = prices.discounts

    override fun getLines(): List<CartProduct> = items
}
