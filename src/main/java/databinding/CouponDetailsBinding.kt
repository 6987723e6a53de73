/*
 * Shows a coupon's code and description. Assigning viewModel marks the binding dirty and requests
 * a rebind. executeBindings clears the flag and copies both values into the text views; a null
 * viewModel empties them.
 */
package databinding

import android.view.View
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import com.renneno.ecommerce.ui.modules.coupon.details.CouponDetailsViewModel
import pl.com.renneno.ecommerce.R

/**
 * Binding of fragment_coupon_details (declared nowhere; written from the coupon details sheet's calls): the sheet's
 * container, and the coupon's code and description of [viewModel].
 */
class CouponDetailsBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val container: View = root.findViewById<View>(R.id.container)!!
    val couponCode: TextView = root.findViewById<TextView>(R.id.coupon_code)!!
    val couponDescription: TextView = root.findViewById<TextView>(R.id.coupon_description)!!

    /**
     * Starts true, so a bind is reported pending before the first executeBindings, even if
     * viewModel is never set.
     */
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

    /**
     * The constructor requests no rebind. The texts stay as inflated until viewModel is assigned
     * or invalidateAll is called.
     */
    init {
        root.setTag(R.id.dataBinding, this)
    }
}
