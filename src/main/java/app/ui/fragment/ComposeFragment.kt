/*
 * Fragment base whose view is Compose content. renderContent runs inside AppScaffold, and the
 * injected analytics is provided to the composition as the screen-tracker local. onCreateView is
 * final, so subclasses only implement renderContent.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.config4.screenTrackerLocal as LocalScreenTracker
import app.ui5.createComposeView
import theme.AppScaffold

abstract class ComposeFragment : BaseFragment() {

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = createComposeView {
        // Reads analytics when the view is created, so injection must finish before onCreateView.
        CompositionLocalProvider(LocalScreenTracker provides analytics) {
            AppScaffold { renderContent() }
        }
    }

    @Composable
    abstract fun renderContent()
}
