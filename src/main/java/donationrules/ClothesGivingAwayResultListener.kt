package donationrules

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.renneno.ecommerce.ui.modules.account.donation.rules.DonationRulesFragment

/**
 * The rules' result listener (declared nowhere; written as the other version's `DonationRulesResultCallback`, which
 * posts null to its rule's events): a result clears the type chosen; key and bundle are not read.
 */
class ClothesGivingAwayResultListener(private val fragment: DonationRulesFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.viewModel.givingAwayType.value = null
    }
}
