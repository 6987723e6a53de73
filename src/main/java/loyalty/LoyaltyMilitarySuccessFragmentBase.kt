package loyalty

import androidx.compose.runtime.Composable
import app.ui.fragment.ComposeFragment

/** Base of the loyalty military success screen (declared nowhere): the build's Compose base drawing [Content]. */
abstract class LoyaltyMilitarySuccessFragmentBase : ComposeFragment() {

    @Composable
    abstract fun Content()

    @Composable
    override fun renderContent() = Content()
}

/** The loyalty military success screen (declared nowhere): the built military success dialog. */
@Composable
fun LoyaltyMilitarySuccessScreen(onClose: () -> Unit) = military.MilitarySuccessContent(onClose)
