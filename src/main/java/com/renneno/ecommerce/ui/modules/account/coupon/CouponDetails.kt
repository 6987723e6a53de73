/*
 * Holds the display state of one coupon as a Parcelable so it can travel in a Bundle: optional
 * validity dates, an optional text resource id for the use action, and flags for the checkbox,
 * sharing, subscription tag and custom colors.
 */
package com.renneno.ecommerce.ui.modules.account.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponDetails(
    val validTo: String?,
    val validFrom: String?,
    val useTextResId: Int?,
    val willBeAvailabilitySoon: Boolean,
    val isShareable: Boolean,
    val isCheckBoxVisible: Boolean,
    val isCheckBoxClickable: Boolean,
    val isCheckBoxChecked: Boolean,
    val isUseEnabled: Boolean,
    val isSubscriptionTagVisible: Boolean,
    val isCustomColorsEnabled: Boolean
) : Parcelable
