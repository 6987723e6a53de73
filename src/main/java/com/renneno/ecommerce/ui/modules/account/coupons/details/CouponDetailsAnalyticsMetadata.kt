/*
 * Parcelable holder of a coupon's position and panel open time in milliseconds.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouponDetailsAnalyticsMetadata(
    val couponPosition: Int,
    val panelOpenTimeMs: Long
) : Parcelable
