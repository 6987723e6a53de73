package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.coupon.dialogs.b2b.B2BCouponDetailsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of dialog_b2b_coupon_details (declared nowhere; written from the dialog's calls): the layout binds no data of [viewModel]. */
class DialogB2bCouponDetailsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: B2BCouponDetailsViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
