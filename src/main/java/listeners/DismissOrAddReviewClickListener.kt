package listeners

import android.view.View
import androidx.fragment.app.DialogFragment
import com.renneno.ecommerce.ui.modules.reviews.ProductReviewAdapter

/**
 * A button's click (an R8 merge): closes the dialog it was made with (NoResultScannerDialog's button), or runs the
 * older reviews adapter's "Add a review" (its `onAddReviewClickListener`).
 */
class DismissOrAddReviewClickListener private constructor(
    private val dialog: DialogFragment?,
    private val adapter: ProductReviewAdapter?,
) : View.OnClickListener {
    constructor(dialog: DialogFragment) : this(dialog, null)
    constructor(adapter: ProductReviewAdapter) : this(null, adapter)

    override fun onClick(v: View?) {
        dialog?.dismiss()
        adapter?.onAddReviewClickListener?.invoke()
    }
}
