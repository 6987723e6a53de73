/*
 * Finds the dialog's one button and tags the root with this binding; every binding hook is a
 * no-op.
 */
package app.databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_no_result_scanner: its button, which binds no variables. */
class DialogNoResultScannerBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val button: Button = root.findViewById<Button>(R.id.button)!!

    /**
     * Unlike the similar bindings above, this does not even request a rebind.
     */
    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
