/*
 * Binds only the summary screen's progress bar to the view model's isLoading LiveData; the title,
 * price and address views are exposed for the caller to fill. Assigning viewModel, or a change
 * reported with fieldId 0, marks the binding dirty. executeBindings clears that flag, then
 * registers isLoading under local id 0 and writes the progress visibility.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.summary.LoyaltySummaryViewModel
import pl.com.renneno.ecommerce.R

/** Binding of loyalty_summary (declared nowhere): the subscription's title, price and billing address, and a progress shown while it loads. */
class LoyaltySummaryBinding(root: View) : BindingBase(1, root, (null as BindingComponent?)) {

    val title: TextView = root.findViewById<TextView>(R.id.loyalty_summary_title)!!
    val price: TextView = root.findViewById<TextView>(R.id.loyalty_summary_price)!!
    val address: TextView = root.findViewById<TextView>(R.id.loyalty_summary_address)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.loyalty_summary_progress)!!

    var viewModel: LoyaltySummaryViewModel? = null
        set(value) { field = value; invalidateAll() }

    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { if (!dirty) return; dirty = false }
        // With no view model the bind stops here with the flag already cleared, and the progress
        // keeps its current visibility.
        val vm = viewModel ?: return
        observeLiveData(0, vm.isLoading)
        // The progress is visible only while isLoading holds true; false, or no value yet, hides
        // it.
        progress.visibility = if (vm.isLoading.value == true) View.VISIBLE else View.GONE
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
