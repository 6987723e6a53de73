package com.renneno.ecommerce.ui.modules.account.rma.returns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One returned order line; quantity is not range-checked here. A null reason means none has been
 * picked yet.
 */
@Parcelize
data class RmaReturnItem(
    val orderItemId: Int,
    val sku: String,
    val quantity: Int,
    val reason: RmaReturnItemReason?,
    /** One unit's weight in kg, for the parcel's weight (written from the shipment details' call; no step sets it). */
    val weight: Float = 0f,
) : Parcelable
