package influencer

import androidx.compose.runtime.Composable
import app.ui.fragment.ComposeFragment
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel

/** The influencer dialog's base (written from its fragment): its view model's events are followed, and [Content] is shown. */
abstract class InfluencerBaseDialogFragment : ComposeFragment() {

    abstract val viewModel: BaseViewModel

    @Composable
    abstract fun Content()

    @Composable
    override fun renderContent() = Content()

    override fun getBaseViewModel(): BaseViewModel = viewModel
}
