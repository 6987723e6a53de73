/*
 * Binding for a showroom row that holds a showroom and two flags and writes them into the row's
 * views on each executeBindings. Nothing is observed, so callers set the fields and then ask for a
 * rebind; hasPendingBindings always answers true.
 */
package com.renneno.ecommerce.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.data.api.models.CartShowroom
import pl.com.renneno.ecommerce.R

/**
 * Binding of item_cart_showroom (written from the older store pick-up adapter): a store's name and address, the row
 * marked when [isSelectable] and [isSelected].
 */
class ItemCartShowroomBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var showroom: CartShowroom? = null
    var isSelectable: Boolean = false
    var isSelected: Boolean = false

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // The row is marked only when both flags hold: isSelected with isSelectable false leaves
        // it unmarked.
        root.isSelected = isSelectable && isSelected
        root.findViewById<TextView>(R.id.item_cart_showroom_name)!!.text = showroom?.name
        // The address reads as "address, postcode city", for example "Main 1, 00-001 Town"; a null
        // showroom clears the text.
        root.findViewById<TextView>(R.id.item_cart_showroom_address)!!.text =
            showroom?.let { "${it.address}, ${it.postcode} ${it.city}" }
    }

    companion object {
        /**
         * Inflates the row detached and adds it to the parent only when asked and when parent is
         * not null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCartShowroomBinding(inflater.inflate(R.layout.item_cart_showroom, parent, false)
                .also { if (attachToParent) parent?.addView(it) })
    }
}
