/*
 * Holds the arguments for the search screen: the point kind and where the screen was opened from.
 */
package com.renneno.ecommerce.ui.modules.deliverypoints.search

import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.deliverypoints.DeliveryPointKind
import kotlinx.parcelize.Parcelize

/**
 * Both flags default to false, and isFromMap decides whether a tapped point returns to the map.
 */
@Parcelize
data class DeliveryPointsNavArgs(
    val kind: DeliveryPointKind,
    val isFromCart: Boolean = false,
    val isFromMap: Boolean = false,
) : Parcelable
