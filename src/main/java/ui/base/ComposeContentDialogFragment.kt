package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.config4.screenTrackerLocal as LocalScreenTracker
import app.ui5.createComposeView
import theme.AppScaffold

/**
 * The source form of [ComposeBaseFragment] that the login suggestion is written against (its Hilt base extends it):
 * a [BaseDialogFragment] whose content is [renderContent]; its view model comes through `getViewModel()`.
 */
abstract class ComposeContentDialogFragment : BaseDialogFragment() {

    @Composable
    abstract fun renderContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        createComposeView {
            CompositionLocalProvider(LocalScreenTracker provides analytics) {
                AppScaffold { renderContent() }
            }
        }
}
