/*
 * Holds the blank coupon dialog's close button and barcode image, both found once at construction,
 * and tags the root with this binding. executeBindings writes nothing, so viewModel is only
 * stored.
 */
package databinding

import android.view.View
import android.widget.ImageView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.account.coupon.dialogs.blank.BlankCouponDetailsViewModel
import pl.com.renneno.ecommerce.R

/** Binding of coupon_blank_details (declared nowhere; written from the dialog's calls): the close button and the barcode's image. */
class CouponBlankDetailsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val buttonClose: View = root.findViewById<View>(R.id.button_close)!!
    val couponBlankDetailsCardBarcode: ImageView = root.findViewById<ImageView>(R.id.coupon_blank_details_card_barcode)!!

    var viewModel: BlankCouponDetailsViewModel? = null

    /**
     * Forwards to requestRebind. With no dirty state and an empty executeBindings, a rebind
     * changes no view.
     */
    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {}

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
