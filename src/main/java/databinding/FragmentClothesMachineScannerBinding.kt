package databinding

import android.view.View
import androidx.camera.view.PreviewView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.welbenix.scanner.WelbeNixScannerViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_clothes_machine_scanner: the camera preview ([id]); the view model is set, nothing on the screen reads it. */
class FragmentClothesMachineScannerBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val id: PreviewView = root.findViewById<PreviewView>(R.id.preview_view)!!

    var viewModel: WelbeNixScannerViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
