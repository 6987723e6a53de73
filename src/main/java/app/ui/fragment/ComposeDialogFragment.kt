package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.fragment.findNavController
import app.config4.screenTrackerLocal as LocalScreenTracker
import app.ui5.createComposeView
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import theme.AppScaffold
import ui.base.BaseDialogFragment

/** The dialog form of [ComposeFragment]: its content is [renderContent], and it follows [baseViewModel]'s events. */
abstract class ComposeDialogFragment : BaseDialogFragment() {

    // null for a dialog with no view model of its own (the return start)
    open val baseViewModel: BaseViewModel? = null

    override fun getViewModel(): BaseViewModel? = baseViewModel

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        CompositionLocalProvider(LocalScreenTracker provides analytics) {
            AppScaffold { renderContent() }
        }
    }

    @Composable
    abstract fun renderContent()

    /** Closes the dialog, back to the destination that opened it. */
    fun navigateUp() {
        findNavController().navigateUp()
    }
}
