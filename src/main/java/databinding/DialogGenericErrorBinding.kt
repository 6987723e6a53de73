/*
 * Exposes the generic error dialog's close button, found once at construction, and tags the root
 * with this binding. No variable is bound, so a rebind requested through invalidateAll runs an
 * empty executeBindings.
 */
package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of dialog_generic_error: its close button (the layout binds no data). */
class DialogGenericErrorBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The !! turns a missing id into an exception at construction.
     */
    val buttonClose: View = root.findViewById<View>(R.id.generic_error_dialog_close)!!

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
