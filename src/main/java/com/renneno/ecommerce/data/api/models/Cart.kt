/*
 * Holds a shopping cart decoded from JSON by a Moshi-generated adapter that maps snake_case keys
 * onto properties. It is Parcelable so it can be passed in Android bundles, and its overridden
 * members fulfil CartSummary.
 */
package com.renneno.ecommerce.data.api.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import shop.models.CartSummary

/**
 * With Moshi codegen, a missing or null key for a non-nullable property such as billing_address
 * makes decoding fail. The id, email, coupon lists and amountMissingForFreeShipping may be absent.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Cart(
    @Json(name = "id") override val id: String?,
    @Json(name =  "email") val email: String?,
    @Json(name =  "billing_address") val billingAddress: BillingAddress,
    @Json(name =  "shipping_addresses") override val shippingAddresses: List<ShippingAddress>,
    @Json(name =  "items") override val items: List<CartProduct>,
    @Json(name = "available_payment_methods") val availablePaymentMethods: List<PaymentMethod>,
    @Json(name = "selected_payment_method") val selectedPaymentMethod: PaymentMethod,
    @Json(name = "applied_coupons") override val appliedCoupons: List<AppliedCoupon>?,
    @Json(name = "applied_cashback_coupons") val appliedCashbackCoupons: List<AppliedCoupon>?,
    @Json(name = "prices") override val prices: CartPrice,
    @Json(name = "amountMissingForFreeShipping") val amountMissingForFreeShipping: Float?,
    @Json(name = "destination_attributes") val destinationAttributes: ShippingDestination,
    @Json(name = "delivery_delay") override val deliveryDelay: DeliveryDelay
): Parcelable, CartSummary
