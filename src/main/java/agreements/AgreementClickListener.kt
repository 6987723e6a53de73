package agreements

import android.view.View
import com.renneno.ecommerce.ui.modules.cartpayment.CartPaymentAgreementAdapter
import pl.com.renneno.ecommerce.databinding.ItemAgreementBinding

/**
 * A tap on an agreement's row (R8's listener of the older payment step's agreement adapter; declared nowhere, written
 * from its call): turns the row's tick over, which its [AgreementCheckListener] then keeps and hands on.
 */
class AgreementClickListener(
    private val adapter: CartPaymentAgreementAdapter,
    private val position: Int,
    private val binding: ItemAgreementBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        binding.agreementCheckbox.isChecked = !(adapter.agreementChecked[position] ?: false)
    }
}
