/*
 * Pairs a return reason's numeric id with its name as a Parcelable value.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RmaReturnItemReason(
    val id: Int,
    val name: String,
) : Parcelable
