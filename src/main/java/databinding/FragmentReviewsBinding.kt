/*
 * Finds the list by its id and tags the root with this binding. viewModel is a plain property with
 * no setter, and executeBindings is empty, so no data moves from the model into the views here.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.product.reviews.ReviewsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_reviews_paged (declared nowhere; written from the older paged reviews screen): its list; `viewModel` kept. */
class FragmentReviewsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The view type comes from the property's declared type, and !! makes a missing id fail while
     * the binding is built.
     */
    val recyclerView: RecyclerView = root.findViewById(R.id.reviews_paged_list)!!

    var viewModel: ReviewsViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
