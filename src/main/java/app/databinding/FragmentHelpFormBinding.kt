package app.databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.helpform.HelpFormViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_help_form: the view model is set, nothing on the screen reads it. */
class FragmentHelpFormBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: HelpFormViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
