package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.order.OrderViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_order (declared nowhere; written from OrderFragment): the older order list's rows and its view model. */
class FragmentOrderBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.order_list)!!

    var viewModel: OrderViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
