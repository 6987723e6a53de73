/*
 * Looks up the confirm button once and makes every data-binding hook a no-op, so the binding
 * carries no variables and never rebinds.
 */
package app.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding

/** dialog_confirm_pass_change's binding (written from ConfirmPassChangeDialog's use): its confirm button. */
class ConfirmPassChangeBinding(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField val confirmButton: Button = root.findViewById<Button>(pl.com.renneno.ecommerce.R.id.confirm_button)!!

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
