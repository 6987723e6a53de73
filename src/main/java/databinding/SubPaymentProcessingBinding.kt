package databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/**
 * Binding of sub_payment_processing (declared nowhere; written from the payment processing dialog): its button
 * and the payment method row, which the dialog makes lead on.
 */
class SubPaymentProcessingBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val button: Button = root.findViewById<Button>(R.id.sub_payment_processing_button)!!
    val payMethod: View = root.findViewById<View>(R.id.sub_payment_processing_pay_method)!!

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
    }
}
