/*
 * Exposes the success dialog's close button and routes its click to the view model's navigateBack.
 * No data is bound, so rebinding changes nothing.
 */
package databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.product.reviews.success.ReviewSuccessViewModel
import pl.com.renneno.ecommerce.R

/** Binding of dialog_review_success: its close button leaves the dialog through [viewModel] (declared nowhere; written from the dialog's use). */
class ReviewSuccessBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val close: Button = root.findViewById<Button>(R.id.review_success_close)!!

    var viewModel: ReviewSuccessViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        // The listener reads viewModel at click time, so it may be assigned after construction.
        // While it is null, a click does nothing.
        close.setOnClickListener { viewModel?.navigateBack() }
        root.setTag(R.id.dataBinding, this)
    }
}
