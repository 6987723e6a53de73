/*
 * Inflates technology_item and writes the technology's label into its label view only during
 * executeBindings, so setting technology alone changes nothing on screen.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.Technology
import pl.com.renneno.ecommerce.R

/** Binding of technology_item (declared nowhere; written from the product page's technology adapter): a technology's label. */
class TechnologyItemBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var technology: Technology? = null

    /**
     * Invalidating asks for a rebind rather than binding at once.
     */
    override fun invalidateAll() = requestRebind()

    /**
     * Always true, whether or not technology changed since the last pass.
     */
    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // The label view is looked up on every pass; a null technology clears the text.
        root.findViewById<TextView>(R.id.technology_item_label)!!.text = technology?.label
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TechnologyItemBinding(inflater.inflate(R.layout.technology_item, parent, attachToParent))
    }
}
