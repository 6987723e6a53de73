package app.ui.base2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.config4.screenTrackerLocal as LocalScreenTracker
import app.navigation.navigateSafe
import app.ui5.createComposeView
import app.util.screenNameOf
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import javax.inject.Inject
import theme.AppScaffold

/**
 * The base of this version's Compose screens (the product card): the screen's content comes from
 * handleNavigation, its view model's messages are shown and its navigation commands followed, and the
 * screen is logged on each resume through trackScreen.
 */
abstract class ComposeFragment : Fragment() {

    @Inject
    lateinit var analytics: Analytics

    /** Null for a screen with no view model (the license detail, the store return's success): nothing is observed. */
    open val viewModel: BaseViewModel? = null

    open fun trackScreen() {
        analytics.logCurrentScreen(screenNameOf())
    }

    @Composable
    abstract fun handleNavigation()

    /** Shows the view model's message; a screen that shows its messages itself leaves this empty. */
    open fun showMessage(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    /** The view model's loading state; a screen whose composables show it themselves (the address form) needs nothing more here. */
    open fun onLoadingStateChange(loading: Boolean?) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            CompositionLocalProvider(LocalScreenTracker provides analytics) {
                AppScaffold { handleNavigation() }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel ?: return
        viewModel.messages.observe(viewLifecycleOwner) { message ->
            message?.let { showMessage(it.resolve(requireContext())) }
        }
        viewModel.commands.observe(viewLifecycleOwner) { command ->
            command?.let { findNavController().navigateSafe(it.direction, it.navOptions) }
        }
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }
}
