package agreementsettings

import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import com.renneno.ecommerce.ui.modules.cartsummary.CartSummaryAdapter
import databinding.ItemCartSummaryAgreementBinding
import databinding.ItemCartSummaryAgreementTrustmateBinding

/**
 * The summary's agreement boxes (declared nowhere; written from its calls): the terms' box goes to the adapter's
 * agreement listener, Trustmate's to its Trustmate listener; the row keeps the box's state.
 */
internal class AgreementSettingsTwoCheckedChangeListener(
    private val binding: ViewDataBinding,
    private val adapter: CartSummaryAdapter,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (binding) {
            is ItemCartSummaryAgreementBinding -> {
                binding.checked = checked
                adapter.agreementChecked = checked
                adapter.onAgreementCheckListener(checked)
            }
            is ItemCartSummaryAgreementTrustmateBinding -> adapter.onAgreementTrustmateCheckListener(checked)
        }
    }
}
