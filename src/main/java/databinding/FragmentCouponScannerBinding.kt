package databinding

import android.view.View
import androidx.camera.view.PreviewView
import app.binding.BindingBase
import app.binding.BindingComponent
import couponscanner.CouponScannerViewModel
import pl.com.renneno.ecommerce.R

/** Binding of fragment_coupon_scanner: the camera preview; the view model is set, nothing on the screen reads it. */
class FragmentCouponScannerBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val previewView: PreviewView = root.findViewById<PreviewView>(R.id.preview_view)!!

    var viewModel: CouponScannerViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
