/*
 * Shows a coupon-apply error dialog: the Compose content renders the error message taken from the
 * navigation arguments, and the close action dismisses this dialog fragment.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.details.error

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.coupon.CouponApplyErrorDialogBase
import coupon.CouponApplyErrorDialog
import app.coupon.CouponApplyErrorDialogFragmentArgs

internal class CouponApplyErrorDialogFragment : CouponApplyErrorDialogBase() {

    private val navArgs by navArgs<CouponApplyErrorDialogFragmentArgs>()

    @Composable
    override fun renderContent() {
        CouponApplyErrorDialog(navArgs.errorMessage, closeClicked = ::dismiss)
    }
}
