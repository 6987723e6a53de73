package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.wardrobe.dialog.WardrobeFunctionsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of wardrobe_functions: the wardrobe's functions dialog, which binds its view model and no view. */
class WardrobeFunctionsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: WardrobeFunctionsViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
