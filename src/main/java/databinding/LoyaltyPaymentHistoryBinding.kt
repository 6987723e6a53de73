/*
 * Shows or hides the progress bar from the view model's loading LiveData, and uses a dirty flag so
 * a rebind only does work after a change. Assigning viewModel, or a change reported with fieldId
 * 0, marks the binding dirty. executeBindings then clears the flag, registers loading under local
 * id 0 and writes the progress visibility. The list is only exposed, for the caller to fill.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.paymenthistory.LoyaltyPaymentHistoryViewModel
import pl.com.renneno.ecommerce.R

/** Binding of loyalty_payment_history: the list of the subscription's orders, and a progress shown while it loads. */
class LoyaltyPaymentHistoryBinding(root: View) : BindingBase(1, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.loyalty_payment_history_list)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.loyalty_payment_history_progress)!!

    var viewModel: LoyaltyPaymentHistoryViewModel? = null
        set(value) { field = value; invalidateAll() }

    /**
     * Starts true so the first executeBindings does its work before any change; it is read and
     * written only inside synchronized(this).
     */
    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        // Only fieldId 0 counts; for any other id the method ignores the change and returns false.
        if (fieldId != 0) return false
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        // The flag is cleared before the null check, so with no view model the bind still ends
        // clean, and the next viewModel assignment marks it dirty again.
        synchronized(this) { if (!dirty) return; dirty = false }
        val vm = viewModel ?: return
        observeLiveData(0, vm.loading)
        // Only an exact true shows the progress; false, or a LiveData with no value yet, gives
        // GONE.
        progress.visibility = if (vm.loading.value == true) View.VISIBLE else View.GONE
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
