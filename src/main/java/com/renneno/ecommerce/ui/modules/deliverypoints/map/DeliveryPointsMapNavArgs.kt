/*
 * Holds the parcelable arguments for opening the delivery points map: a point kind, an optional
 * preselected point and a cart flag.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.map

import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointUiModel
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so every property must
 * itself be parcelable.
 */
@Parcelize
data class DeliveryPointsMapNavArgs(
    val kind: DeliveryPointKind,
    val selectedPoint: DeliveryPointUiModel? = null,
    val isFromCart: Boolean = false
) : Parcelable
