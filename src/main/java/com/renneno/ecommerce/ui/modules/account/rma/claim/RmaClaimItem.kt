package com.renneno.ecommerce.ui.modules.account.rma.claim

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The one order line a claim is made for: the defect found and the resolution asked for (both ids
 * of the RMA dictionary; null until picked).
 */
@Parcelize
data class RmaClaimItem(
    val orderItemId: Int,
    val sku: String,
    val quantity: Int,
    val defectId: Int?,
    val resolutionId: Int?,
) : Parcelable
