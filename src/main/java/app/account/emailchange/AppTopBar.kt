package app.account.emailchange

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The e-mail change screen's top bar: back ([onBackPressed]) and the [title]. */
@Composable
fun AppTopBar(@StringRes title: Int, onBackPressed: () -> Unit) =
    components.AppTopBar(onNavigationClick = onBackPressed, title = stringResource(title))
