/*
 * Finds the product error dialog's OK button when built and tags the root with the binding;
 * nothing is bound to data, so the binding overrides report no pending work.
 */
package databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_product_error (declared nowhere; written from the product error dialog): its OK button. */
class DialogProductErrorBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    @JvmField val okButton: Button = root.findViewById(R.id.product_error_ok)!!

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
