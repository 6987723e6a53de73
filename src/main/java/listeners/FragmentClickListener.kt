package listeners

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import com.renneno.ecommerce.ui.modules.account.coupon.dialogs.CouponsMergeDialogDirections

/** The screens' buttons (an R8 merge, declared nowhere; written from its callers): kind 22, the coupons merge dialog's confirm, goes on to the merge screen. */
class FragmentClickListener(private val kind: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 22) fragment.findNavController().navigateSafe(CouponsMergeDialogDirections.actionMerge())
    }
}
