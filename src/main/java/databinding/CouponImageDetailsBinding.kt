package databinding

import android.view.View
import android.widget.ImageView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.coupon.dialogs.image.ImageCouponDetailsViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of the image coupon dialog's layout (declared nowhere; written from the dialog's calls): the close button
 * and the barcode's image. The dialog names its layout only by number, which stays undecoded: no layout file or
 * mapper entry makes this binding.
 */
class CouponImageDetailsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val btnClose: View = root.findViewById<View>(R.id.btn_close)!!
    val couponImageDetailsCardBarcode: ImageView = root.findViewById<ImageView>(R.id.coupon_image_details_card_barcode)!!

    var viewModel: ImageCouponDetailsViewModel? = null

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
