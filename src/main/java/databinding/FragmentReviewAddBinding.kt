/*
 * Finds the compose view by id, throwing if it is missing, and tags the root with this binding.
 * invalidateAll asks for a rebind, but executeBindings is empty, so a rebind changes nothing. What
 * the compose view shows comes only from calls made on composeView.
 */
package databinding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.orders.online.addreview.ReviewAddViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_review_add: the compose view that draws the screen (the layout binds no data of [viewModel]). */
class FragmentReviewAddBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val composeView: ComposeView = root.findViewById<ComposeView>(R.id.review_add_compose)!!

    var viewModel: ReviewAddViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
