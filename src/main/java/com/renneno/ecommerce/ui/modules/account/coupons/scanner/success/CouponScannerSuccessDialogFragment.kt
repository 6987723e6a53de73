/*
 * Shows a non-cancelable coupon-scanner success screen with two exits: one dismisses, and the
 * other opens the main activity at the scratch-coupons destination before dismissing.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.scanner.success

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.couponscanner.CouponScannerSuccessFragmentBase
import couponsuccess.showSuccessScreen

class CouponScannerSuccessDialogFragment : CouponScannerSuccessFragmentBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With cancelation off, back presses and outside taps do nothing, so only the two
        // callbacks below close the screen.
        isCancelable = false
    }

    @Composable
    override fun FragmentContent() {
        showSuccessScreen(
            onBackToHome = ::dismiss,
            onViewCoupons = {
                context?.navigateToMainActivity(mainGraphInitLink = ScratchCouponsDestination)
                dismiss()
            },
        )
    }
}
