package claim

import android.os.Bundle
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankEvent
import com.renneno.ecommerce.ui.modules.account.rma.claim.bank.ClaimBankFragment

// Passes the country code picked in the country dialog on to the view model
class ClaimBankResultListener(
    private val fragment: ClaimBankFragment,
) : Function2<String, Bundle, Unit> {

    /**
     * A result without the country code key is ignored, so no event is sent.
     */
    override fun invoke(key: String, bundle: Bundle) {
        val countryCode = bundle.getString("complaint_country_result")
        if (countryCode != null) {
            fragment.viewModel.onEvent(ClaimBankEvent.CountryCodeChanged(countryCode))
        }
    }
}
