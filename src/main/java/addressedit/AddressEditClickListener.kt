package addressedit

import android.view.View
import com.renneno.ecommerce.ui.modules.cartsummary.CartSummaryAdapter
import databinding.ItemCartSummaryAgreementTrustmateBinding

/** The Trustmate agreement's label (declared nowhere; written from its call): it opens the terms, as the terms' label does. */
internal class AddressEditClickListener(
    private val binding: ItemCartSummaryAgreementTrustmateBinding,
    private val adapter: CartSummaryAdapter,
) : View.OnClickListener {
    override fun onClick(view: View) = adapter.onAgreementClickListener()
}
