/*
 * Holds everything the order details screen draws in one immutable value. This covers header
 * values, flags that gate the RMA, claim and cancel actions, an expandable SFS message and
 * nullable section models. The no-argument constructor sets every nullable field to null and every
 * flag to false.
 */
package app.account.orders

import java.time.ZonedDateTime

data class OrderDetailsUiState(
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
    val packages: List<OrderDetailsPackageUiModel>?,
    val loyalty: OrderDetailsLoyaltyUiModel?,
    val delivery: OrderDetailsDeliveryUiModel?,
    val payment: OrderDetailsPaymentUiModel?,
    val other: OrderDetailsOtherUiModel?,
    val isClaimAllowed: Boolean,
    val pickupCode: String?,
    val isCashOnDeliveryPayment: Boolean,
) {
    /** The state before the order has loaded (declared nowhere; the view model starts from it). */
    constructor() : this(false, null, null, null, null, false, false, false, null, false, null, null, null, null, null, false, null, false)
}
