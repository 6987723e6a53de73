/*
 * Shows the coupon-assigned dialog with three coupon amounts taken from the navigation arguments.
 * The amounts are formatted as locale-aware number strings with at most two decimals and passed to
 * the shared content, whose close action leaves the dialog.
 */
package com.renneno.ecommerce.ui.modules.account.welbenix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import clothesmachinecoupon.WelbeNixCouponArgs
import clothesmachinecoupon.CouponAmountTexts
import clothesmachinecoupon.CouponAssignedContent
import clothesmachinecoupon.CouponAssignedFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat

@AndroidEntryPoint
class WelbeNixCouponAssignedDialog : CouponAssignedFragmentBase() {

    private val navArgs by navArgs<WelbeNixCouponArgs>()

    @Composable
    override fun FragmentContent() {
        // The formatter and texts are rebuilt only when the arguments change, not on every
        // recomposition.
        val amountTexts = remember(navArgs) {
            NumberFormat.getNumberInstance().let { nf ->
                nf.maximumFractionDigits = 2
                CouponAmountTexts(
                    prev = nf.format(navArgs.prevCouponAmount),
                    fromLastMonth = nf.format(navArgs.fromLastMonthCouponAmount),
                    totalFromFirstDeposit = nf.format(navArgs.totalFromFirstDepositCouponAmount),
                )
            }
        }
        // Closing the dialog goes up one level in the navigation graph.
        CouponAssignedContent(amountTexts) { findNavController().navigateUp() }
    }
}
