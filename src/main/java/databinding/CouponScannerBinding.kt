package databinding

import android.view.View
import androidx.camera.view.PreviewView
import app.binding.BindingBase
import app.binding.BindingComponent
import couponscanner.CouponScannerViewModel
import pl.com.renneno.ecommerce.R

/** Binding of coupon_scanner (the EAN version's scanner): the camera preview; the view model is set, nothing on the screen reads it. */
class CouponScannerBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cameraView: PreviewView = root.findViewById<PreviewView>(R.id.camera_view)!!

    var viewModel: CouponScannerViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
