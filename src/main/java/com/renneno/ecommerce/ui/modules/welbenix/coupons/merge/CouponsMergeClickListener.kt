package com.renneno.ecommerce.ui.modules.welbenix.coupons.merge

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * An R8 merge of click listeners (declared nowhere; written from its one caller): case 22, the WelbeNix coupons merge
 * sheet's action, hands `coupons_merge_enabled` to the coupons screen (which turns merge mode on) and closes the sheet.
 */
class CouponsMergeClickListener(private val target: Any, private val case: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (case == 22) (target as DialogFragment).apply {
            setFragmentResult("coupons_merge_enabled", android.os.Bundle())
            dismiss()
        }
    }
}
