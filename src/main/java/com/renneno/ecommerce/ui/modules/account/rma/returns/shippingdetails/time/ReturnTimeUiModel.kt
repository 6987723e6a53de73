/*
 * Parcelable time slot, so it fits in a result bundle.
 */
package com.renneno.ecommerce.ui.modules.account.rma.returns.shippingdetails.time

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The constructor takes to before from, so positional calls must keep that order.
 */
@Parcelize
class ReturnTimeUiModel(
    val to: String,
    val from: String
) : Parcelable
