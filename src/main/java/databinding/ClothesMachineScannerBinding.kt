package databinding

import android.view.View
import androidx.camera.view.PreviewView
import app.binding.BindingBase
import app.binding.BindingComponent
import screens.ClothesMachineScannerViewModel
import pl.com.renneno.ecommerce.R

/** Binding of clothes_machine_scanner, the account version's WelbeNix scanner: the camera preview ([barcodeView]); the view model is set, nothing on the screen reads it. */
class ClothesMachineScannerBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val barcodeView: PreviewView = root.findViewById<PreviewView>(R.id.preview_view)!!

    var viewModel: ClothesMachineScannerViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
