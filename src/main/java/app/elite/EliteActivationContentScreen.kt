package app.elite

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import app.navigation7.ActionGlobalToDashboard
import app.util.EliteActivatedCard
import util.newFlagModel

/**
 * The elite activation screen's content in its source form (the compiled `EliteActivationContent` and
 * `EliteActivationNavigation` lambdas wait): the activated card; its first button goes where `newFlagModel(7, false)`
 * leads (no directions: nothing is posted), its second to the dashboard.
 */
@Composable
fun EliteActivationContent() {
    val view = LocalView.current
    EliteActivatedCard(
        { newFlagModel(7, false)?.let { view.findNavController().navigate(it) } },
        { view.findNavController().navigate(ActionGlobalToDashboard()) },
    )
}
