package com.renneno.ecommerce.ui.components

import androidx.compose.runtime.Composable
import app.compose.lambdas.CouponCard
import com.renneno.ecommerce.ui.modules.account.composables.CouponUiModel

/** A coupon of the coupon list: the account's coupon card, which hands the coupon to [onClick]. */
@Composable
fun CouponItem(coupon: CouponUiModel, onClick: (CouponUiModel) -> Unit) {
    CouponCard(coupon) { onClick(coupon) }
}
