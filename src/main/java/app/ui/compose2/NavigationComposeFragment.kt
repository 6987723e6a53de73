package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import app.ui.fragment.ComposeFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/**
 * The base under [HiltFragmentBase] (the returns history): its screen names its view model getViewModel and its
 * content handleNavigation, which this base hands to ComposeFragment's getBaseViewModel and renderContent; and it
 * reads the activity's [SharedViewModel] as sharedViewModel.
 */
abstract class NavigationComposeFragment : ComposeFragment() {

    val sharedViewModel by activityViewModels<SharedViewModel>()

    abstract fun getViewModel(): BaseViewModel

    override fun getBaseViewModel(): BaseViewModel? = getViewModel()

    @Composable
    abstract fun handleNavigation()

    @Composable
    override fun renderContent() = handleNavigation()
}
