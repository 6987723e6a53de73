package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.welbenix.qr.WelbeNixQrViewModel
import pl.com.renneno.ecommerce.R

/** Binding of clothes_machine_qr_dialog: the account version's clothes machine QR, which binds its view model and no view. */
class ClothesMachineQrDialogBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: WelbeNixQrViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
