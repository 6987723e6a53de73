package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.returns.guest.confirm.ReturnsGuestConfirmViewModel
import pl.com.renneno.ecommerce.R

/** Binding of returns_guest_confirm (the other version's guest confirmation): the view model is set, nothing reads it. */
class ReturnsGuestConfirmBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: ReturnsGuestConfirmViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
