/*
 * Finds the stationary orders' list in an inflated root, tags the root with this binding and keeps
 * the view model for the fragment; nothing is bound.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.orders.stationary.OrdersStationaryViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_orders_stationary: the orders list (the layout binds no data of [viewModel]). */
class FragmentOrdersStationaryBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Construction throws at the !! if orders_stationary_list is missing.
     */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.orders_stationary_list)!!

    var viewModel: OrdersStationaryViewModel? = null

    /**
     * Forwards to requestRebind; with executeBindings empty, a rebind changes no view.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
