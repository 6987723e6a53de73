package agreements

import android.widget.CompoundButton
import com.renneno.ecommerce.ui.modules.cartpayment.CartPaymentAgreementAdapter

/**
 * An agreement row's tick (R8's listener of the older payment step's agreement adapter; declared nowhere, written from
 * its call): keeps the row's state in the adapter by [position] and hands it to the adapter's listener.
 */
class AgreementCheckListener(
    private val adapter: CartPaymentAgreementAdapter,
    private val position: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        adapter.agreementChecked[position] = isChecked
        adapter.onAgreementCheckListener(position, isChecked)
    }
}
