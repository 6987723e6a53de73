package com.renneno.ecommerce.ui.modules.account.coupons.list

import android.os.Parcelable
import com.renneno.ecommerce.data.api.models.Coupon
import kotlinx.parcelize.Parcelize

/** The coupons that the customer chose to merge, handed on as the list's navigation result. */
@Parcelize
class MergeCouponsByUserNavArgs(val coupons: List<Coupon>) : Parcelable
