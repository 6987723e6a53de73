/*
 * Copies a view model's HTML description and loading flag onto a text view and a progress bar, and
 * uses a dirty flag so a binding pass runs only after something changed. Assigning viewModel, or a
 * change reported for field id 0, marks the binding dirty. executeBindings then clears the flag,
 * hands both LiveData to observeLiveData under local ids 0 and 1, and writes their current values.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R
import producttechnology.ProductTechnologyViewModel

/**
 * Binding of fragment_product_technology (declared nowhere; written from the technology sheet): the description
 * (vm.productDescription, HTML, its links live) and a progress shown while vm.isLoading; `productId` kept.
 */
class FragmentProductTechnologyBinding(root: View) : BindingBase(2, root, (null as BindingComponent?)) {

    val description: TextView = root.findViewById<TextView>(R.id.product_technology_description)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.product_technology_progress)!!

    var viewModel: ProductTechnologyViewModel? = null
        set(value) { field = value; invalidateAll() }

    var productId: Int? = null

    /**
     * Starts true, so the first pass after construction always runs.
     */
    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        // Only field id 0 counts as a change; any other id returns false and leaves the flag as it
        // was.
        if (fieldId != 0) return false
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        // The flag is tested and cleared under the same lock that invalidateAll and onFieldChange
        // use, so each marking yields one pass; with no view model the flag stays cleared and
        // nothing is bound.
        synchronized(this) { if (!dirty) return; dirty = false }
        val vm = viewModel ?: return
        observeLiveData(0, vm.productDescription)
        observeLiveData(1, vm.isLoading)
        // A null description becomes an empty string before parsing, which leaves the text empty.
        description.text = HtmlCompat.fromHtml(vm.productDescription.value.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        // A null or false flag gives GONE, so the bar takes no layout space.
        progress.visibility = if (vm.isLoading.value == true) View.VISIBLE else View.GONE
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
