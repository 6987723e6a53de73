package donationstart

import clothesmachinestart.ViewModelComposeFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * Hilt base of the account version's giving-away start screen (declared nowhere; written from its caller): the build's
 * Hilt compose base (analytics injected once on attach, the screen draws Content), following [viewModel]'s events.
 */
abstract class BaseDonationStartFragment : ViewModelComposeFragment() {

    abstract val viewModel: DonationStartViewModel

    override fun getBaseViewModel(): BaseViewModel? = viewModel
}
