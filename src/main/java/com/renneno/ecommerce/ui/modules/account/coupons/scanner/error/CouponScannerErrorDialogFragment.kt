/*
 * Shows a non-cancelable coupon-scanner error dialog whose Compose content closes the fragment
 * through the dismiss callback.
 */
package com.renneno.ecommerce.ui.modules.account.coupons.scanner.error

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.ui.coupon.InjectableCouponFragment as CouponErrorFragmentBase
import app.ui.coupon.showErrorDialog

class CouponScannerErrorDialogFragment : CouponErrorFragmentBase() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so the dismiss callback is its
        // only exit.
        isCancelable = false
    }

    @Composable
    override fun FragmentContent() {
        showErrorDialog(::dismiss)
    }
}
