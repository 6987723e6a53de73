/*
 * Finds the coupons' list in an inflated root, tags the root with this binding and keeps the view
 * model for the fragment.
 */
package databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.coupon.CouponsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_coupons: the coupons' list (the layout binds no data of [viewModel]). */
class FragmentCouponsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * Throws during construction if coupons_list is missing.
     */
    val list: RecyclerView = root.findViewById<RecyclerView>(R.id.coupons_list)!!

    var viewModel: CouponsViewModel? = null

    /**
     * Forwards to requestRebind, but executeBindings is empty, so a rebind writes nothing.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
