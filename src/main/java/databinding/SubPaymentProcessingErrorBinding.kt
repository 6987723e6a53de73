package databinding

import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.BindingBase
import app.binding.BindingComponent
import pl.com.renneno.ecommerce.R
import com.renneno.ecommerce.ui.modules.loyaltyprogram.subscription.dialogs.error.SubscriptionViewModel

/**
 * Binding of sub_payment_processing_error (declared nowhere; written from the payment processing error dialog): its
 * close button, the layout's own control that closes the dialog it shows in.
 */
class SubPaymentProcessingErrorBinding(root: View) : BindingBase(0, root, (null as BindingComponent?)) {

    val buttonClose: Button = root.findViewById<Button>(R.id.sub_payment_processing_error_close)!!

    var vm: SubscriptionViewModel? = null

    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, fieldId: Int, variable: Any?): Boolean = false

    override fun executeBindings() = Unit

    init {
        root.setTag(R.id.dataBinding, this)
        buttonClose.setOnClickListener { FragmentManager.findFragment<DialogFragment>(root).dismiss() }
    }
}
