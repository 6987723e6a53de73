/*
 * A minimal binding that tags its root view and holds the benefits view model but binds no views.
 * invalidateAll still asks for a rebind, yet executeBindings does nothing and hasPendingBindings
 * always reports false.
 */
package pl.com.renneno.ecommerce.databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.welbenix.benefits.WelbeNixBenefitsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of bottom_dialog_clothes_machine_benefits: the WelbeNix benefits sheet, which binds its view model and no view. */
class BottomDialogWelbeNixBenefitsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: WelbeNixBenefitsViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        // The tag lets code that holds only the root view find this binding.
        root.setTag(R.id.dataBinding, this)
    }
}
