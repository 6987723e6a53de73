package app.compose.lambdas

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import components.AppTopBar
import pl.com.renneno.ecommerce.R

/** The account's top bar under the name `app/guestorder/ComposeLambdaDispatcher` (kind 15) calls (declared nowhere). */
object AccountComponents {
    @JvmStatic
    @Composable
    fun AccountTopBar(onBack: () -> Unit) = AppTopBar(onNavigationClick = onBack, title = stringResource(R.string.account_top_bar_title))
}
