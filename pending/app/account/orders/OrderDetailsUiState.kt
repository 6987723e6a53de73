package app.account.orders

import java.time.ZonedDateTime

/**
 * Whole screen state for order details; nullable sections stay null until loaded or when the order
 * lacks them.
 */
internal data class OrderDetailsUiState(
    val isLoading: Boolean,
    val incrementId: String?,
    val date: ZonedDateTime?,
    val price: String?,
    val status: String?,
    val isRmaAllowed: Boolean,
    val isShipmentNotReady: Boolean,
    val isCancelAllowed: Boolean,
    val sfsMessage: String?,
    val isSfsMessageExpanded: Boolean,
    val packages: List<*>?,
    val loyalty: OrderDetailsLoyaltyUiModel?,
    val delivery: OrderDetailsDeliveryUiModel?,
    val payment: OrderDetailsPaymentUiModel?,
    val other: OrderDetailsOtherUiModel?,
    val isClaimAllowed: Boolean,
    val pickupCode: String?,
    val isCashOnDeliveryPayment: Boolean,
)
