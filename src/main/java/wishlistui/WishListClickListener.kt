package wishlistui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController

/**
 * The wish list add-to-cart confirmation's buttons (an R8 merge, declared nowhere; written from the dialog's calls):
 * kind 0, add to cart, hands the confirmation (true) to the screen that showed the dialog, in its saved state under
 * "navigation_result" (as `onNavigationResult` reads it), and closes; kind 1, close, and kind 2, cancel, close it.
 * The order details' add-to-cart confirmation (its `ea.DialogClickListener`, same kinds) takes it too.
 */
class WishListClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) dialog.findNavController().currentBackStackEntry?.savedStateHandle?.set("navigation_result", true)
        dialog.dismiss()
    }
}
