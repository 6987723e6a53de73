/*
 * Fills a locker row from point and selected on each executeBindings pass, looking up both text
 * views again every time. Assigning either field schedules nothing, so a caller sets them and then
 * calls invalidateAll, which only requests a rebind. hasPendingBindings answers true in every
 * state.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.InpostPoint
import pl.com.renneno.ecommerce.R

/**
 * Binding of item_cart_inpost (written from the older InPost screen's points adapter): a locker's name and its
 * street, building and city, the row marked when [selected].
 */
class ItemCartInpostBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var point: InpostPoint? = null
    var selected: Boolean = false

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // selected drives the root view's selected state, which state-based drawables on the row
        // can react to.
        root.isSelected = selected
        root.findViewById<TextView>(R.id.item_cart_inpost_name)!!.text = point?.name
        // Joins three fields, e.g. street "Lipowa", building "12" and city "Gdańsk" give "Lipowa
        // 12, Gdańsk". A null point empties both texts.
        root.findViewById<TextView>(R.id.item_cart_inpost_address)!!.text =
            point?.let { "${it.street} ${it.buildingNumber}, ${it.city}" }
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCartInpostBinding(inflater.inflate(R.layout.item_cart_inpost, parent, attachToParent))
    }
}
