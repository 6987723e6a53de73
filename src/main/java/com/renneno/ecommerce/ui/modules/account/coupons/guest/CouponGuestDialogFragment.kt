/*
 * Compose dialog that offers guests a coupon discount; its single button navigates from the dialog
 * to registration.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.guest

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController

import app.util.CouponScreens
import coupons.CouponGuestToRegistrationAction
import coupons.HiltCouponGuestFragment

internal class CouponGuestDialogFragment : HiltCouponGuestFragment() {
    @Composable
    override fun renderContent() {
        CouponScreens.GuestCouponDialog(
            onClick = ::onGetDiscountClicked
        )
    }

    /** The dialog's SIGN UP: registration. */
    fun onGetDiscountClicked() {
        // Uses the navigation controller of the fragment hosting the dialog; the action must exist
        // in the current graph or navigate throws.
        findNavController().navigate(CouponGuestToRegistrationAction())
    }
}
