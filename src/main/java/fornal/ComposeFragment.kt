package fornal

import androidx.compose.runtime.Composable
import navdirections.HiltBaseFragment

/** The Fornal screen's base: the screen draws [Content]; info dialogs open through [appActivity]. */
abstract class ComposeFragment : HiltBaseFragment() {

    @Composable
    abstract fun Content()

    @Composable
    override fun handleNavigation() = Content()

    val appActivity: InfoDialogs get() = InfoDialogs(requireActivity())
}
