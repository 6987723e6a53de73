package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.welbenix.start.WelbeNixStartViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_clothes_machine_start (the account version's WelbeNix start): it binds its view model and no view. */
class FragmentClothesMachineStartBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: WelbeNixStartViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
