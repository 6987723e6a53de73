/*
 * Hosts a layout-based merge prompt with a Compose message area and two buttons. Discard records a
 * cancel event and closes the dialog; merge records a continue event and follows the merge
 * navigation action. The base binding is cast to this layout's generated type each time it is
 * used.
 */
package com.renneno.ecommerce.ui.modules.account.coupon.dialogs

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import basedialog.BaseBindingDialog
import com.renneno.ecommerce.R
import coupondialogs.CouponsMergeDialogContent
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogCouponsMergeBinding

@AndroidEntryPoint
class CouponsMergeDialog : BaseBindingDialog(R.layout.dialog_coupons_merge) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as DialogCouponsMergeBinding).message.apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it follows
            // the dialog's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { CouponsMergeDialogContent() }
        }

        (binding as DialogCouponsMergeBinding).discard.setOnClickListener {
            couponsTracker.trackObdeRioCancel()
            dismiss()
        }

        (binding as DialogCouponsMergeBinding).merge.setOnClickListener {
            couponsTracker.trackObdeRioContinue()
            safeNavigate(CouponsMergeDialogDirections.actionMerge())
        }
    }
}
