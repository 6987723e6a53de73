package pl.com.renneno.ecommerce.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/**
 * Binding of item_cart_payment (written from the older payment adapter): a payment method's row, its icon, [details]
 * (the method's description), the bank's icon, marked when [selected]; [showWarning] tells that the bank is still to
 * be chosen. [paymentToken] is the gateway's token, which the row only keeps.
 */
class ItemCartPaymentBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val cartPaymentMethodIcon: ImageView = root.findViewById<ImageView>(R.id.cart_payment_method_icon)!!

    val cartPaymentMethodItemDetailsIcon: ImageView = root.findViewById<ImageView>(R.id.cart_payment_method_item_details_icon)!!

    var selected: Boolean = false
    var paymentToken: String? = null
    var showWarning: Boolean = false
    var details: String? = null

    init {
        root.setTag(R.id.dataBinding, this)
    }

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = true

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        root.isSelected = selected
        root.findViewById<TextView>(R.id.cart_payment_method_details)!!.text = details
        root.findViewById<View>(R.id.cart_payment_method_warning)!!.visibility = if (showWarning) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemCartPaymentBinding(inflater.inflate(R.layout.item_cart_payment, parent, attachToParent))
    }
}
