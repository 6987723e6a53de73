/*
 * Parcelable arguments for the order cancellation screen; orderCreatedAt may be null.
 */
package com.renneno.ecommerce.ui.modules.account.orders.cancel

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderCancelNavArgs(
    val orderId: String,
    val isCashOnDeliveryPayment: Boolean,
    val orderCreatedAt: ZonedDateTime?
) : Parcelable
