/*
 * Shows one city name in a search result row. city is a plain field, so a caller assigns it and
 * then calls invalidateAll, which requests a rebind that copies the name into the text view. The
 * view is looked up anew on each pass, and hasPendingBindings returns true every time.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of item_cart_inpost_search (written from the older InPost screen's city adapter): a city found by the search. */
class ItemCartInpostSearchBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var city: String? = null

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        // A null city leaves the row's text empty.
        root.findViewById<TextView>(R.id.item_cart_inpost_search_city)!!.text = city
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCartInpostSearchBinding(inflater.inflate(R.layout.item_cart_inpost_search, parent, attachToParent))
    }
}
