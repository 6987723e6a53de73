/*
 * Looks up the reviews list and tags the root with this binding. viewModel is only a stored
 * reference, since the rebind methods neither schedule nor perform any work.
 */
package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.reviews.ReviewsViewModel

/** Binding of fragment_reviews (declared nowhere; written from the older reviews screen): its list; `viewModel` kept. */
class FragmentReviewsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.reviews_list)!!

    /**
     * Assigning it triggers nothing; the caller drives the list itself.
     */
    var viewModel: ReviewsViewModel? = null

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
