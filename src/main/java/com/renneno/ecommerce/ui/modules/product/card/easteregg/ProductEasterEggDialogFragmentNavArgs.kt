/*
 * Parcelable arguments for the easter-egg screen: the coupon to show and the query link its CTA
 * follows.
 */
package com.renneno.ecommerce.ui.modules.product.card.easteregg

import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductEasterEggDialogFragmentNavArgs(val queryLink: String, val coupon: CouponUiModel) : Parcelable
