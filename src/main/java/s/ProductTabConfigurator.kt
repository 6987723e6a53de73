package s

import androidx.lifecycle.Observer
import com.renneno.ecommerce.ui.modules.cartpayment.CartPaymentAgreementAdapter

/** The older payment sheet's agreements observer (R8's; written from its call): each text of the chosen method as a required row. */
class ProductTabConfigurator(private val adapter: CartPaymentAgreementAdapter) : Observer<List<Pair<String, Boolean>>?> {
    override fun onChanged(value: List<Pair<String, Boolean>>?) = adapter.submitList(value?.map { it.first to true })
}
