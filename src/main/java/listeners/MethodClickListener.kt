package listeners

import android.view.View
import com.renneno.ecommerce.data.api.models.PaymentMethod
import com.renneno.ecommerce.ui.modules.cartpayment.CartPaymentAdapter
import pl.com.renneno.ecommerce.databinding.ItemCartPaymentBinding

/**
 * A payment row's tap (R8's listener of the older payment adapter; declared nowhere, written from its call): hands the
 * row's [method] to the adapter's listener, asking for its bank again when it is the method already chosen.
 */
class MethodClickListener(
    private val adapter: CartPaymentAdapter,
    private val method: PaymentMethod,
    private val binding: ItemCartPaymentBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClickListener(method, binding.selected)
    }
}
