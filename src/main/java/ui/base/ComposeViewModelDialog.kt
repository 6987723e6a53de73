/*
 * Hosts a view model's Compose content in a full-screen dialog. onCreate picks the full-screen
 * style before the dialog exists, and onCreateView wraps renderContent in the app scaffold with
 * analytics provided as the screen tracker. onViewCreated turns the view model's messages into
 * toasts and its commands into navigation, and onStart stretches the window. onResume and onPause
 * pair each logged screen with its pop.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.config4.screenTrackerLocal as LocalScreenTracker
import app.navigation.navigateSafe
import app.ui5.createComposeView
import app.util.screenNameOf
import com.renneno.ecommerce.analytics.Analytics
import com.renneno.ecommerce.ui.base.viewmodel.BaseViewModel
import javax.inject.Inject
import pl.com.renneno.ecommerce.R
import theme.AppScaffold

/**
 * The source form of [ComposeBaseFragment] that the cart's dialogs are written against (their Hilt bases extend it):
 * a full-screen dialog whose content is [renderContent], logged as a screen, following its [viewModel]'s messages
 * and navigation commands. (The compiled form's `getViewModel()` would clash with the dialogs' `viewModel`.)
 */
abstract class ComposeViewModelDialog : DialogFragment() {

    /**
     * Must be injected before onCreateView and onResume read it; reading it uninjected throws.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Read in onViewCreated, so a subclass must have it ready by then.
     */
    abstract val viewModel: BaseViewModel

    @Composable
    abstract fun renderContent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            CompositionLocalProvider(LocalScreenTracker provides analytics) {
                AppScaffold { renderContent() }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle owner, so these observers go away with the view and
        // are not doubled when the view is recreated.
        viewModel.messages.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.resolve(requireContext()), Toast.LENGTH_LONG).show()
        }
        viewModel.commands.observe(viewLifecycleOwner) { findNavController().navigateSafe(it.direction, it.navOptions) }
    }

    override fun onStart() {
        super.onStart()
        // Done after super.onStart, once the dialog is shown, so the match-parent size reaches its
        // window; a missing dialog or window is skipped.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onResume() {
        super.onResume()
        analytics.logCurrentScreen(screenNameOf())
    }

    override fun onPause() {
        super.onPause()
        analytics.logPopCurrentScreen(screenNameOf())
    }
}
