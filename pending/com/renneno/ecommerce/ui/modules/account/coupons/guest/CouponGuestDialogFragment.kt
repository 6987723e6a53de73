package com.renneno.ecommerce.ui.modules.account.coupons.guest

import androidx.compose.runtime.Composable

import app.util.CouponScreens
import coupons.HiltCouponGuestFragment

/**
 * Only wires the guest dialog's click to onGetDiscountClicked; all other behaviour comes from the
 * Hilt base.
 */
internal class CouponGuestDialogFragment : HiltCouponGuestFragment() {
    @Composable
    override fun renderContent() {
        CouponScreens.GuestCouponDialog(
            onClick = ::onGetDiscountClicked
        )
    }
}
