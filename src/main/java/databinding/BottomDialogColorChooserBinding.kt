/*
 * Wraps the colour chooser sheet's root and exposes its list. The root is tagged with this binding
 * under R.id.dataBinding so the binding can be found from the view. The binding has no variables,
 * so executeBindings applies nothing and hasPendingBindings reports false.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of bottom_dialog_color_chooser (declared nowhere; written from the colour chooser): the colours' list. */
class BottomDialogColorChooserBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById(R.id.color_chooser_list)!!

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
