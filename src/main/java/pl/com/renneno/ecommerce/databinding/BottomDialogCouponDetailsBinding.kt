package pl.com.renneno.ecommerce.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.coupon.details.CouponDetailsViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of bottom_dialog_coupon_details (declared nowhere; written from the other version's coupon details sheet):
 * the WelbeNix logo that the sheet pulses, and the coupon's code and description of [viewModel].
 */
class BottomDialogCouponDetailsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val welbeNixLogo: ImageView = root.findViewById<ImageView>(R.id.welbeNixLogo)!!
    val couponCode: TextView = root.findViewById<TextView>(R.id.coupon_code)!!
    val couponDescription: TextView = root.findViewById<TextView>(R.id.coupon_description)!!

    private var dirty = true

    var viewModel: CouponDetailsViewModel? = null
        set(value) {
            field = value
            invalidateAll()
        }

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = dirty

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        dirty = false
        couponCode.text = viewModel?.couponCode
        couponDescription.text = viewModel?.couponDescription
    }

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
