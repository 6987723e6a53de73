/*
 * Holds one technology and writes its label and description into the dialog item's two text views
 * whenever executeBindings runs. It observes nothing, so new values reach the views only through
 * invalidateAll or another rebind.
 */
package databinding

import android.view.View
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.Technology
import pl.com.renneno.ecommerce.R

/** Binding of item_product_technology_dialog (declared nowhere; written from its adapter): a technology's label and description. */
class ItemProductTechnologyDialogBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var technology: Technology? = null

    override fun invalidateAll() = requestRebind()

    /**
     * Always true, so every check reports pending work and the binding never counts itself as up
     * to date.
     */
    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // A null technology empties both texts instead of leaving the old values.
        root.findViewById<TextView>(R.id.item_product_technology_label)!!.text = technology?.label
        root.findViewById<TextView>(R.id.item_product_technology_description)!!.text = technology?.description
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
