/*
 * Drives the run-up from five LiveData of the view model: assigning vm wires both buttons' taps
 * and marks the binding dirty, and a change in any observed LiveData marks it dirty again.
 * executeBindings clears the flag under the lock, re-registers the five LiveData in slots 0 to 4
 * (the 5 given to BindingBase) and rewrites the title, the label and the visibilities from their
 * current values.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.onboarding.LoyaltyOnboardingViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_loyalty_onboarding (declared nowhere): the current run-up screen's title, the previous and next
 * buttons (next's label and both buttons' visibility from the view model, their taps to it), and a progress while the
 * screens load.
 */
internal class FragmentLoyaltyOnboardingBinding(root: View) : BindingBase(5, root, (null as BindingComponent?)) {

    val title: TextView = root.findViewById<TextView>(R.id.loyalty_onboarding_title)!!
    val buttonPrev: Button = root.findViewById<Button>(R.id.loyalty_onboarding_prev)!!
    val buttonNext: Button = root.findViewById<Button>(R.id.loyalty_onboarding_next)!!
    val progress: ProgressBar = root.findViewById<ProgressBar>(R.id.loyalty_onboarding_progress)!!

    var vm: LoyaltyOnboardingViewModel? = null
        set(value) {
            field = value
            // The listeners capture the assigned value, so after assigning null both taps do
            // nothing.
            buttonNext.setOnClickListener { value?.onNextTap() }
            buttonPrev.setOnClickListener { value?.onPrevTap() }
            invalidateAll()
        }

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
        // With vm null the flag is still cleared and no view changes.
        val vm = vm ?: return
        observeLiveData(0, vm.currentScreen)
        observeLiveData(1, vm.nextTextRes)
        observeLiveData(2, vm.isPrevVisible)
        observeLiveData(3, vm.isBtnVisible)
        observeLiveData(4, vm.isLoading)
        // A null current screen clears the title.
        title.text = vm.currentScreen.value?.title
        // A null label resource leaves the button's previous text in place.
        vm.nextTextRes.value?.let { buttonNext.setText(it) }
        // Only a true value shows a view; false or null hides it with GONE.
        buttonPrev.visibility = if (vm.isPrevVisible.value == true) View.VISIBLE else View.GONE
        buttonNext.visibility = if (vm.isBtnVisible.value == true) View.VISIBLE else View.GONE
        progress.visibility = if (vm.isLoading.value == true) View.VISIBLE else View.GONE
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
