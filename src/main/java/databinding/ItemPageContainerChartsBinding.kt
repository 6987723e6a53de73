/*
 * Holds the chart list of a product page row. The list is found by id and the root is tagged with
 * this binding. There are no variables, so filling the list is left to whoever uses recycler, and
 * each binding hook does nothing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of item_page_container_charts (declared nowhere; written from the product page's chart row): the list of a product's charts. */
class ItemPageContainerChartsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The view type comes from the property's declared type; !! makes a missing id throw at
     * construction.
     */
    val recycler: RecyclerView = root.findViewById(R.id.item_page_container_charts_recycler)!!

    override fun invalidateAll() = requestRebind()

    /**
     * Always false, since nothing is ever waiting to be bound.
     */
    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemPageContainerChartsBinding(inflater.inflate(R.layout.item_page_container_charts, parent, attachToParent))
    }
}
