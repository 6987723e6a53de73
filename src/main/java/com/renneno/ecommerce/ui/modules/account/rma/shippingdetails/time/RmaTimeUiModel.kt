/*
 * A from–to time pair that @Parcelize makes storable in a Bundle.
 */
package com.renneno.ecommerce.ui.modules.account.rma.shippingdetails.time

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RmaTimeUiModel(
    val to: String,
    val from: String,
) : Parcelable
