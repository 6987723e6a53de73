package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.welbenix.details.WelbeNixDetailsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of clothes_machine_details, the account version's WelbeNix coupon details: the close button, the coupon's description and code (from [viewModel]) and its barcode's image; also of the other version's sheet, bottom_dialog_clothes_machine_details (as `y6.BottomDialogWelbeNixDetailsBinding`), which has no close button or barcode, so those are looked up when used. */
class ClothesMachineDetailsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val closeButton: View by lazy { root.findViewById<View>(R.id.close_button)!! }
    val welbeNixDetailsBarcode: ImageView by lazy { root.findViewById<ImageView>(R.id.welbe_nix_details_barcode)!! }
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

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ClothesMachineDetailsBinding(inflater.inflate(R.layout.clothes_machine_details, null, false))
    }
}
