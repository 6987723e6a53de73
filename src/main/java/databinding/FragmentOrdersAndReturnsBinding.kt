package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of fragment_orders_and_returns: the list of the orders and returns menu's cards (the layout binds no data). */
class FragmentOrdersAndReturnsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.orders_and_returns_list)!!

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
