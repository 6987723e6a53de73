package com.renneno.ecommerce.ui.modules.account.coupon

import android.content.Intent
import android.net.Uri
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.navigateSafe
import androidx.navigation.fragment.findNavController
import com.renneno.ecommerce.ui.modules.account.coupon.CouponsFragment
import pl.com.renneno.ecommerce.R

/**
 * The coupons screen's event handlers (an R8 function class, declared nowhere; written from its calls): [kind] 1 opens
 * the customer's coupon list (a group's "Show all"), 0 opens the link in the browser.
 */
class CouponsEventHandler(val fragment: CouponsFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value ?: return
        when (kind) {
            1 -> fragment.findNavController().navigateSafe(ActionOnlyNavDirections(R.id.action_global_to_coupon_list), null)
            else -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value as String)))
        }
    }
}
