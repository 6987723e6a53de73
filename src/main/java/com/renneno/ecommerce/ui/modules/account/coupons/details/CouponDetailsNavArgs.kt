package com.renneno.ecommerce.ui.modules.account.coupons.details

import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.PromotionalActivity
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import com.renneno.ecommerce.ui.modules.account.coupons.CouponType
import kotlinx.parcelize.Parcelize

/** The coupon details' arguments: the coupon's code (none for an activity), the coupon as shown, its type, the activity. */
@Parcelize
data class CouponDetailsNavArgs(
    val barcode: String?,
    val coupon: CouponUiModel,
    val couponType: CouponType,
    val promotionalActivity: PromotionalActivity?,
    val analyticsMetadata: CouponDetailsAnalyticsMetadata? = null,
) : Parcelable
