package clothesmachinemerge

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * The account WelbeNix coupons merge dialog's buttons (an R8 merge, declared nowhere; written from its callers): 0, the
 * confirm, hands `coupons_merge_enabled` to the coupons screen below (which turns merge mode on) and closes the dialog;
 * 1, the cancel, only closes it.
 */
class DialogClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val navController = fragment.findNavController()
        if (kind == 0) navController.previousBackStackEntry?.savedStateHandle?.set("coupons_merge_enabled", true)
        navController.popBackStack()
    }
}
