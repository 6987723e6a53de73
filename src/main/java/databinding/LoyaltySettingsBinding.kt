/*
 * Ties the settings screen's progress bar to the view model's isLoading LiveData and leaves the
 * option list to the caller. The view model arrives through setViewModel, which stores it and
 * calls invalidateAll. A dirty flag, set there or by a change reported with fieldId 0, lets
 * executeBindings skip its work when nothing has changed.
 */
package databinding

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.LoyaltySettingsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of loyalty_settings (declared nowhere): the subscription settings' option list and a progress shown while it loads. */
class LoyaltySettingsBinding(root: View) : BindingBase(1, root, (null as BindingComponent?)) {

    val optionsList: RecyclerView = root.findViewById<RecyclerView>(R.id.options_list)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.loyalty_settings_progress)!!

    /**
     * Private with a Java-style setter, so callers can set it but cannot read it back through this
     * binding.
     */
    private var viewModel: LoyaltySettingsViewModel? = null

    fun setViewModel(value: LoyaltySettingsViewModel?) { viewModel = value; invalidateAll() }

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
        // dirty is cleared under the lock before the work, so a change that arrives during the
        // bind sets it again and gets a rebind of its own.
        synchronized(this) { if (!dirty) return; dirty = false }
        val vm = viewModel ?: return
        observeLiveData(0, vm.isLoading)
        // A null or false value of isLoading hides the progress; only true shows it.
        progress.visibility = if (vm.isLoading.value == true) View.VISIBLE else View.GONE
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
