/*
 * Parcelable navigation argument naming the coupon group the list screen selects when it first
 * opens.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.list

import android.os.Parcelable

import com.renneno.ecommerce.ui.modules.account.coupons.CouponGroupType

import kotlinx.parcelize.Parcelize

@Parcelize
class CouponListNavArgs(val couponsGroupType: CouponGroupType) : Parcelable
