package unavailable

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * The product-unavailable dialog's buttons (an R8 merge, declared nowhere; written from its caller,
 * product/dialogs/ProductUnavailableDialog): 0, confirm, closes it; 1, cancel, cancels it, which the dialog's
 * onCancel answers by opening the cart.
 */
class ProductUnavailableListener(private val dialog: DialogFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 0) dialog.dismiss() else dialog.requireDialog().cancel()
    }
}
