package databinding

import android.view.View
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.welbenix.qr.WelbeNixQrViewModel
import pl.com.renneno.ecommerce.R

/** Binding of bottom_dialog_clothes_machine_qr: the clothes machine's QR sheet, which binds its view model and no view. */
class BottomDialogClothesMachineQrBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    var viewModel: WelbeNixQrViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
