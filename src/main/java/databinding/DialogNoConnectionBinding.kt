/*
 * Wraps the no-connection dialog's layout as an androidx ViewDataBinding with no variables. It
 * looks up the close button once, and every data binding callback reports nothing to bind or
 * change.
 */
package databinding

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding

/** dialog_no_connection's binding (written from NoConnectionDialog's use): its close button. */
class DialogNoConnectionBinding(root: View) : ViewDataBinding(null, root, 0) {
    @JvmField val button: Button = root.findViewById<Button>(pl.com.renneno.ecommerce.R.id.button)!!

    override fun setVariable(variableId: Int, variable: Any?) = false
    override fun hasPendingBindings() = false
    override fun invalidateAll() = Unit
    override fun executeBindings() = Unit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
}
