/*
 * Reacts to values collected from a flow for the coupon details dialog, and the constructor's kind
 * chooses the reaction. Kind 0 shares a referral code, kinds 1 and 2 post an empty fragment result
 * under different keys, and any other kind shows a snackbar on the parent fragment's view.
 */
package account.coupons

import android.os.Bundle
import app.ui.MiscHelpers
import app.util.FragmentResultBus
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsDialogFragment
import kotlinx.coroutines.flow.FlowCollector
import pl.com.renneno.ecommerce.R
import app.util2.shareText

internal class CouponDetailsEventHandler(
    private val fragment: CouponDetailsDialogFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a String; any other value type throws a ClassCastException here.
                val referralCode = value as String
                val context = fragment.requireContext()
                // The shared text is the localized prefix, then a newline, then the code.
                context.shareText(fragment.getString(R.string.referral_share_text) + "\n" + referralCode)
            }

            1 -> {
                // Unit
                FragmentResultBus.run { fragment.sendFragmentResult("cart_discount_coupon_result", Bundle.EMPTY) }
            }

            2 -> {
                // Unit
                FragmentResultBus.run { fragment.sendFragmentResult("coupon_details_result", Bundle.EMPTY) }
            }

            else -> {
                // Both calls throw if the dialog has no parent fragment or the parent has no view.
                val view = fragment.requireParentFragment().requireView()
                val snackbar = MiscHelpers.createSnackbarMessage(R.string.agreement_push_toast_notifications, 0, view, view)
                // The OK action only closes the snackbar.
                snackbar.setAction(R.string.general_ok) { }
                snackbar.show()
            }
        }
    }
}
