/*
 * Binds the loyalty regulations dialog to its view model's LiveData. Assigning viewModel marks the
 * binding dirty. executeBindings observes isLoading and both agreements in slots 0 to 2, which
 * match the 3 passed to BindingBase. A reported change marks the binding dirty again. Each bind
 * shows or hides the boxes, sets their texts, re-attaches the listeners and enables save only when
 * not loading.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.regulations.LoyaltyRegulationsViewModel
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.regulations.saveAgreementsAndNavigateNext
import pl.com.renneno.ecommerce.R

/**
 * Binding of dialog_loyalty_regulations (declared nowhere): the two subscription agreements as boxes (their texts; a
 * missing one hidden), each box the customer's answer, the save button (disabled while loading) and a progress.
 */
class DialogLoyaltyRegulationsBinding(root: View) : BindingBase(3, root, (null as BindingComponent?)) {

    val firstAgreement: CheckBox = root.findViewById<CheckBox>(R.id.loyalty_regulations_first)!!
    val secondAgreement: CheckBox = root.findViewById<CheckBox>(R.id.loyalty_regulations_second)!!
    val buttonSave: Button = root.findViewById<Button>(R.id.loyalty_regulations_save)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.loyalty_regulations_progress)!!

    var viewModel: LoyaltyRegulationsViewModel? = null
        set(value) { field = value; invalidateAll() }

    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    /**
     * Any observed slot counts, but only fieldId 0 marks the binding dirty. Returning true reports
     * that change as handled.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        if (fieldId != 0) return false
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { if (!dirty) return; dirty = false }
        // Without a view model nothing is observed or shown, and the dirty flag stays cleared.
        val vm = viewModel ?: return
        observeLiveData(0, vm.isLoading)
        observeLiveData(1, vm.firstAgreement)
        observeLiveData(2, vm.secondAgreement)
        firstAgreement.visibility = if (vm.firstAgreement.value != null) View.VISIBLE else View.GONE
        firstAgreement.text = vm.firstAgreement.value?.content
        secondAgreement.visibility = if (vm.secondAgreement.value != null) View.VISIBLE else View.GONE
        secondAgreement.text = vm.secondAgreement.value?.content
        // The listeners are replaced on every bind, so they write to the current vm. Checking a
        // box sets firstAgreed or secondAgreed.
        firstAgreement.setOnCheckedChangeListener { _, checked -> vm.firstAgreed.value = checked }
        secondAgreement.setOnCheckedChangeListener { _, checked -> vm.secondAgreed.value = checked }
        buttonSave.setOnClickListener { vm.saveAgreementsAndNavigateNext() }
        // A null isLoading counts as not loading: save is enabled and the progress is hidden.
        buttonSave.isEnabled = vm.isLoading.value != true
        progress.visibility = if (vm.isLoading.value == true) View.VISIBLE else View.GONE
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
