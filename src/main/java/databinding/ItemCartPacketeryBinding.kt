/*
 * Shows one parcel-point row. Callers set point and selected, and a binding pass then writes the
 * name, an address line and the root's selected state. Each pass looks the text views up by id
 * again, and hasPendingBindings always reports work to do.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.PacketeryPoint
import pl.com.renneno.ecommerce.R

/**
 * Binding of item_cart_packetery (written from the older Packeta points' adapter): a point's name and its place and
 * city, the row marked when [selected].
 */
class ItemCartPacketeryBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Plain fields with no setters, so changes appear only after a binding pass.
     */
    var point: PacketeryPoint? = null
    var selected: Boolean = false

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        root.isSelected = selected
        root.findViewById<TextView>(R.id.item_cart_packetery_name)!!.text = point?.name
        // Place P and city C give "P, C"; a null point clears the text.
        root.findViewById<TextView>(R.id.item_cart_packetery_address)!!.text = point?.let { "${it.place}, ${it.city}" }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCartPacketeryBinding(inflater.inflate(R.layout.item_cart_packetery, parent, attachToParent))
    }
}
