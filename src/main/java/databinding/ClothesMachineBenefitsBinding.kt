package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of clothes_machine_benefits (the account version's WelbeNix benefits sheet): it binds its view model and no view. */
class ClothesMachineBenefitsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: WelbeNixBenefitsViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
