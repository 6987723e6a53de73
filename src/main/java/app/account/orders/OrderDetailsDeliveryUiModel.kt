/*
 * Holds the display data for an order's delivery section: an icon, a name, and an optional address
 * header resource with two optional lines.
 */
package app.account.orders

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class OrderDetailsDeliveryUiModel(
    @DrawableRes val iconRes: Int,
    val name: String,
    @StringRes val addressHeader: Int?,
    val addressLine1: String?,
    val addressLine2: String?,
)
