package basedialog

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.navigateSafe
import fragments.BaseDialogFragment
import tracking.CouponsTracker

/**
 * Base of another version's data-binding dialog (declared nowhere; written from the coupons merge dialog's calls): the
 * data-binding dialog base on [layout] with the Hilt glue; [couponsTracker] logs the dialog's taps and [safeNavigate]
 * follows directions from it.
 */
abstract class BaseBindingDialog(@LayoutRes layout: Int) : BaseDialogFragment<ViewDataBinding>(layout) {

    val couponsTracker = CouponsTracker()

    fun safeNavigate(directions: NavDirections) = findNavController().navigateSafe(directions)
}
