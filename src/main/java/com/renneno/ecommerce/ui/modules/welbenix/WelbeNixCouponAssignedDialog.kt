/*
 * Shows a dialog confirming that a coupon was assigned, with the amount, bonus and total it
 * received as navigation arguments. Each number is formatted once into text and passed with a
 * close handler to the shared coupon content, and closing simply dismisses the dialog.
 */
package com.renneno.ecommerce.ui.modules.welbenix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.fragment.navArgs
import welbenix.WelbeNixCouponAssignedDialogArgs
import welbenix.ComposeCouponAssignedDialog
import welbenix.CouponAssignedContent
import welbenix.FormattedCouponAmounts
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat

@AndroidEntryPoint
class WelbeNixCouponAssignedDialog : ComposeCouponAssignedDialog() {

    private val args: WelbeNixCouponAssignedDialogArgs by navArgs()

    @Composable
    override fun FragmentContent() {
        // Keying the cache on args reuses the formatted text across recompositions and formats
        // again only when the arguments change.
        val amounts = remember(args) {
            // The number format follows the device's default locale and keeps at most two
            // decimals, so 1234.567 shows as "1,234.57" in a US locale.
            val formatter = NumberFormat.getNumberInstance().apply {
                maximumFractionDigits = 2
            }
            FormattedCouponAmounts(
                amount = formatter.format(args.amount),
                bonus = formatter.format(args.bonus),
                total = formatter.format(args.total),
            )
        }
        CouponAssignedContent(
            amounts = amounts,
            onClose = { dismiss() },
        )
    }
}
