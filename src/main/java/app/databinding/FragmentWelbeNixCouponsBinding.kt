/*
 * Finds the coupons list and stores this binding in the root's dataBinding tag so it can be found
 * from the view. Every rebind hook is empty and reports nothing pending, so the caller handles
 * both the list and viewModel.
 */
package app.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.welbenix.coupons.WelbeNixCouponsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_clothes_machine_coupons, the WelbeNix coupons screen: its list, and [viewModel], which it shows nothing of. */
class FragmentWelbeNixCouponsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val welbeNixCouponsRecycler: RecyclerView = root.findViewById(R.id.welbe_nix_coupons_recycler)!!

    var viewModel: WelbeNixCouponsViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
