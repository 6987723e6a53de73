package donationrules

import clothesmachinestart.ViewModelComposeFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Hilt base of the account version's giving-away rules screen (declared nowhere; written from its caller): the build's
 * Hilt compose base (analytics injected once on attach, the screen draws Content), following [viewModel]'s events.
 */
abstract class BaseDonationRulesFragment : ViewModelComposeFragment() {

    abstract val viewModel: DonationRulesViewModel

    override fun getBaseViewModel(): BaseViewModel? = viewModel
}
