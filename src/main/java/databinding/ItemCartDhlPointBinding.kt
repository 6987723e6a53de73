/*
 * Shows one pickup point row. Callers set point and isSelected, and a binding pass then writes the
 * name, a joined address line and the root's selected state. The text views are looked up again on
 * each pass instead of being kept in fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.DhlPoint
import pl.com.renneno.ecommerce.R

/**
 * Binding of item_cart_dhl_point (written from the older DHL points' adapter): a point's name and its street, postcode
 * and city, the row marked when [isSelected].
 */
class ItemCartDhlPointBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Neither field has a setter, so changing one shows only after the next binding pass.
     */
    var point: DhlPoint? = null
    var isSelected: Boolean = false

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = requestRebind()

    /**
     * Always true, whatever has or has not changed.
     */
    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        root.isSelected = isSelected
        root.findViewById<TextView>(R.id.item_cart_dhl_point_name)!!.text = point?.name
        // Null parts are dropped before joining: street S, postcode P and city C give "S, P C";
        // with no street the result is "P C"; a null point clears the text.
        root.findViewById<TextView>(R.id.item_cart_dhl_point_address)!!.text =
            point?.let { listOfNotNull(it.street, listOfNotNull(it.postcode, it.city).joinToString(" ")).joinToString(", ") }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCartDhlPointBinding(inflater.inflate(R.layout.item_cart_dhl_point, parent, attachToParent))
    }
}
