/*
 * Describes an order as received from the API and mapped from JSON by a Moshi-generated adapter,
 * with each @Json name giving the key a property reads. Nested values such as documents, items,
 * prices and addresses are decoded through their own model types. The whole object graph is
 * Serializable, so Java serialization of an Order succeeds only if every nested type is
 * serializable too.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Most properties default to null, so an absent key decodes as null. pickupCode has no default, so
 * Kotlin callers must pass it explicitly. shipments is non-nullable and defaults to an empty list,
 * so callers can iterate it without null checks. createdAt is a LocalDateTime, which Moshi reads
 * only through an adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class Order(
    @Json(name = "id") val id: String? = null,
    @Json(name = "created_at") val createdAt: LocalDateTime? = null,
    @Json(name = "increment_id") val incrementId: String? = null,
    @Json(name = "grand_total") val grandTotal: Float? = null,
    @Json(name = "status_code") val statusCode: String? = null,
    @Json(name = "wms_documents") val documents: List<OrderDocument>? = null,
    @Json(name = "payment_method") val paymentMethod: PaymentMethod? = null,
    @Json(name = "labels") val labels: OrderLabel? = null,
    @Json(name = "items") val items: List<OrderItem>? = null,
    @Json(name = "prices") val prices: OrderPrice? = null,
    @Json(name = "shipping_method") val shippingMethod: OrderShippingMethod? = null,
    @Json(name = "available_statuses") val availableStatuses : List<OrderStatus>? = null,
    @Json(name = "billing_address") val billingAddress: BillingAddress? = null,
    @Json(name = "shipping_address") val shippingAddress: ShippingAddress? = null,
    @Json(name = "pickup_code") val pickupCode: String?,
    @Json(name = "sfs_packages") val sfsPackages : SfsPackages? = null,
    @Json(name = "shipments") val shipments : List<OrderShipment> = emptyList(),
    @Json(name = "status_color") val statusColor: String? = null,
    @Json(name = "order_type") val orderType: String? = null,
    @Json(name = "canDoRma_refund") val canDoRmaRefund: Boolean? = null,
    @Json(name = "canDoRma_complaint") val canDoRmaComplaint: Boolean? = null,
    @Json(name = "isRmaAllowed") val isRmaAllowed: Boolean? = null,
    @Json(name = "can_cancel") val canCancel: Boolean? = null,
    @Json(name = "applied_coupons") val appliedCoupons : List<AppliedCoupon>? = null,
    @Json(name = "applied_cashback_coupons") val appliedCashbackCoupons: List<AppliedCoupon>? = null,
    @Json(name = "loyaltyPoints") val loyaltyPoints: Int? = null,

) : Serializable
