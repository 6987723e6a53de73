/*
 * Describes a customer's subscription as received in JSON, with every constructor field nullable.
 * Its LocalDateTime timestamps need an adapter for that type registered with the Moshi instance,
 * because Moshi has none built in.
 */
package com.renneno.ecommerce.data.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.LocalDateTime

/**
 * status is declared in the body, so the data-class equals, hashCode, copy and toString ignore it;
 * isFirstPurchase is the only field with a default, false.
 */
@JsonClass(generateAdapter = true)
data class CustomerSubscription(
    @Json(name = "type_id")
    val typeId: Int?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "activation_code")
    val activationCode: String?,
    @Json(name = "is_active")
    val isActive: Boolean?,
    @Json(name = "is_purchase_allowed")
    val isPurchaseAllowed: Boolean?,
    @Json(name = "expires_at")
    val expiresAt: LocalDateTime?,
    @Json(name = "activated_at")
    val activatedAt: LocalDateTime?,
    @Json(name = "renewed_at")
    val renewedAt: LocalDateTime?,
    @Json(name = "suspended_at")
    val suspendedAt: LocalDateTime?,
    @Json(name = "orders")
    val loyaltyOrders: List<LoyaltyOrder>?,
    @Json(name = "is_first_purchase")
    val isFirstPurchase: Boolean? = false
) : Serializable {
    /** The subscription's state (its code read by the subscription settings), set by the adapter. */
    var status: CustomerSubscriptionStatus? = null
}
