package y6

import android.view.View
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.welbenix.details.WelbeNixDetailsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of bottom_dialog_clothes_machine_details, the WelbeNix coupon's details sheet: the coupon's description and code, from [viewModel]. */
class BottomDialogWelbeNixDetailsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    private val description: TextView = root.findViewById(R.id.welbe_nix_details_description)!!
    private val code: TextView = root.findViewById(R.id.welbe_nix_details_code)!!

    var viewModel: WelbeNixDetailsViewModel? = null
        set(value) {
            field = value
            description.text = value?.coupon?.description
            code.text = value?.coupon?.code
        }

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
