/*
 * Drives the cancel-subscription dialog from two inputs: arg for the title and text, and viewModel
 * for the cancel action and its state. Either setter marks the binding dirty and asks for a
 * rebind. executeBindings applies arg first. Only when a view model is present does it register
 * the loading and cancelResult LiveData under local ids 0 and 1, wire the button, and apply the
 * cancelled state, which comes last so that it overrides arg's text.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.models.BottomDialogData
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel.LoyaltySubCancelViewModel
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.settings.cancel.cancelSubscription
import pl.com.renneno.ecommerce.R

/**
 * Binding of loyalty_sub_cancel: the dialog's title and text (arg), and its cancel button, which cancels through the
 * view model (disabled while loading); once cancelled (cancelResult) the text says so and the button goes.
 */
class LoyaltySubCancelBinding(root: View) : BindingBase(2, root, (null as BindingComponent?)) {

    val title: TextView = root.findViewById<TextView>(R.id.loyalty_sub_cancel_title)!!
    val text: TextView = root.findViewById<TextView>(R.id.loyalty_sub_cancel_text)!!
    val buttonCancel: Button = root.findViewById<Button>(R.id.loyalty_sub_cancel_button)!!

    var arg: BottomDialogData? = null
        set(value) { field = value; invalidateAll() }

    var viewModel: LoyaltySubCancelViewModel? = null
        set(value) { field = value; invalidateAll() }

    private var dirty = true

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean {
        // Only fieldId 0 marks the binding dirty; the localFieldId of the LiveData that changed is
        // not looked at.
        if (fieldId != 0) return false
        synchronized(this) { dirty = true }
        return true
    }

    override fun executeBindings() {
        synchronized(this) { if (!dirty) return; dirty = false }
        // Applied before the view model check, so the title and text show even without a view
        // model; a null arg leaves both views as they were.
        arg?.let { title.setText(it.title); text.setText(it.description) }
        val vm = viewModel ?: return
        observeLiveData(0, vm.loading)
        observeLiveData(1, vm.cancelResult)
        // The listener is replaced on every bind, so a tap always calls cancelSubscription on the
        // current view model.
        buttonCancel.setOnClickListener { vm.cancelSubscription() }
        // Disabled only while loading is exactly true; null or false leaves the button enabled.
        buttonCancel.isEnabled = vm.loading.value != true
        // Because this runs after arg is applied, the cancelled message replaces the description.
        // Nothing here makes the button visible again, so once it is hidden it stays hidden for
        // this binding.
        if (vm.cancelResult.value?.isCancelled == true) {
            text.setText(R.string.loyalty_subscription_cancelled)
            buttonCancel.visibility = View.GONE
        }
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
