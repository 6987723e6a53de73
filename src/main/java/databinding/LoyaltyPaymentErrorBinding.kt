/*
 * Exposes the error screen's close, try-again and contact buttons for the caller to wire up; every
 * binding override does nothing, and hasPendingBindings is always false.
 */
package databinding

import android.view.View
import android.widget.Button
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R

/** Binding of loyalty_payment_error (declared nowhere): the payment error's three buttons; it binds no variables. */
class LoyaltyPaymentErrorBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    /**
     * The field named buttonNegative holds the view with the close id.
     */
    val buttonNegative: Button = root.findViewById<Button>(R.id.loyalty_payment_error_close)!!
    val buttonTryAgain: Button = root.findViewById<Button>(R.id.loyalty_payment_error_try_again)!!
    val buttonContactUs: Button = root.findViewById<Button>(R.id.loyalty_payment_error_contact)!!

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    /**
     * Tagging root with this binding lets it be found from the view alone through
     * getTag(R.id.dataBinding).
     */
    init {
        root.setTag(R.id.dataBinding, this)
    }
}
