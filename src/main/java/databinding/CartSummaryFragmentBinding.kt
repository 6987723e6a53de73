/*
 * Binds the checkout summary fragment's list and progress bar. The progress bar follows the view
 * model's pendingResults, but only when a lifecycle owner exists at the moment the view model is
 * assigned. The list gets a vertical LinearLayoutManager as soon as the binding is built.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cart.summary.CartSummaryViewModel
import com.renneno.ecommerce.R

/**
 * Another version's checkout summary binding of cart_summary_fragment (declared nowhere; written from its fragment):
 * the points list and the progress shown while the summary's requests run.
 */
class CartSummaryFragmentBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_summary_recycler)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.cart_summary_progress)!!

    var viewModel: CartSummaryViewModel? = null
        set(vm) {
            field = vm
            // lifecycleOwner must be set before viewModel. Otherwise the setter stores the model
            // and returns without observing it. Each assignment registers a further observer.
            val owner = lifecycleOwner ?: return
            // Only an exact true shows the progress bar. false or null hide it with GONE.
            vm?.pendingResults?.observe(owner) { progress.visibility = if (it == true) View.VISIBLE else View.GONE }
        }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
        // Setting the layout manager here lets the list lay out items as soon as an adapter is
        // attached.
        recyclerView.layoutManager = LinearLayoutManager(root.context)
    }
}
