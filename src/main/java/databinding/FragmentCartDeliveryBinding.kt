package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.cartdelivery.CartDeliveryViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_cart_delivery: the addresses' row and the methods' list (the layout binds no data of [viewModel]). */
class FragmentCartDeliveryBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val addressRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_delivery_address_list)!!

    val deliveryMethodRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.cart_delivery_method_list)!!

    var viewModel: CartDeliveryViewModel? = null

    /** The other version's delivery screen: its cart's items and its view model. */
    val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)!!

    var vm: com.renneno.ecommerce.ui.modules.cart.delivery.CartDeliveryViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
