/*
 * Finds the package's products list in an inflated root, tags the root with this binding and holds
 * the view model for the fragment; no data is bound.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.orders.details.products.OrderProductsInPackageViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_order_products_in_package: the package's products list (the layout binds no data of [vm]). */
class FragmentOrderProductsInPackageBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The !! throws during construction if the layout lacks this list.
     */
    val orderProducts: RecyclerView = root.findViewById<RecyclerView>(R.id.order_products_in_package_list)!!

    var vm: OrderProductsInPackageViewModel? = null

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
